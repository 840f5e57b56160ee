/*
 * Callback taking one Number, the single-value counterpart of OnRangeSeekbarChangeListener.
 */
package com.renrilin.renrilin.seekBar.interfaces;

public interface OnSeekbarChangeListener {

    void valueChanged(Number value);

}
