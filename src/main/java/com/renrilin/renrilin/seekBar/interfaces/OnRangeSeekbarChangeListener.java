package com.renrilin.renrilin.seekBar.interfaces;

/**
 * Implement this to listen for user range seeking
 */
public interface OnRangeSeekbarChangeListener {

    /**
     * This is called when the user has seeked to a new value
     */
    void valueChanged(Number minValue, Number maxValue);

}
