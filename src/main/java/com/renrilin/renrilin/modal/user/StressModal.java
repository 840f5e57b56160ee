/*
 * Dated stress reading parsed by Gson: a stress float, a bpm value and a date string.
 */
package com.renrilin.renrilin.modal.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//stress modal
public class StressModal implements Serializable {

    @SerializedName("stress")
    @Expose
    private float stress;

    /**
     * bpm is boxed and can be null, while stress is a primitive float that reads 0 when its key is
     * missing.
     */
    @SerializedName("bpm")
    @Expose
    private Integer bpm;

    @SerializedName("date")
    @Expose
    private String date;

    public float getStress() {
        return stress;
    }

    public void setStress(float stress) {
        this.stress = stress;
    }

    public Integer getBpm() {
        return bpm;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
