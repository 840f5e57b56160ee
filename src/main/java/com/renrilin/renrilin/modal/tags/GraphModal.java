/*
 * Models one point of a stress graph as received: a date string, an average stress value and a
 * rolling average. All three are supplied by the JSON rather than computed here.
 */
package com.renrilin.renrilin.modal.tags;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GraphModal implements Serializable {

    @SerializedName("createdDate")
    @Expose
    private String createdDate;

    /**
     * Both averages are primitive floats, so missing keys read as 0.0f, indistinguishable from a
     * real zero.
     */
    @SerializedName("averageStress")
    @Expose
    private float averageStress;

    @SerializedName("rollingAverage")
    @Expose
    private float rollingAverage ;

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public float getAverageStress() {
        return averageStress;
    }

    public void setAverageStress(float averageStress) {
        this.averageStress = averageStress;
    }

    public float getRollingAverage() {
        return rollingAverage;
    }

    public void setRollingAverage(float rollingAverage) {
        this.rollingAverage = rollingAverage;
    }

}
