/*
 * Callback taking one Number, the single-value counterpart of OnRangeSeekbarFinalValueListener.
 */
package com.renrilin.renrilin.seekBar.interfaces;

public interface OnSeekbarFinalValueListener {

    void finalValue(Number value);

}
