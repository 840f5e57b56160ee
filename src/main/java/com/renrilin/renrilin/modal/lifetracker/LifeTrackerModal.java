/*
 * Holds one intensity value read from JSON. It is a boxed Integer, so it is null when the key is
 * absent.
 */
package com.renrilin.renrilin.modal.lifetracker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//life tracker modal
public class LifeTrackerModal {

    @SerializedName("intensity")
    @Expose
    private Integer intensity;

    public Integer getIntensity() {
        return intensity;
    }

}
