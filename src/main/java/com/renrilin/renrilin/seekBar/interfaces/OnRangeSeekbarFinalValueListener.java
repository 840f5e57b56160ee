package com.renrilin.renrilin.seekBar.interfaces;

/**
 * Implement this listener to listen for when the seekbar has stopped seeking.
 */
public interface OnRangeSeekbarFinalValueListener {

    /**
     * This is called when the user has finished seeking a value
     */
    void finalValue(Number minValue, Number maxValue);

}
