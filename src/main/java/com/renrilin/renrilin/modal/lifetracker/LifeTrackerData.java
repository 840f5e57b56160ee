/*
 * Wraps a life-tracker response whose entries sit in a JSON array under "data", decoded by Gson
 * into LifeTrackerModal objects.
 */
package com.renrilin.renrilin.modal.lifetracker;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilin.renrilin.apisupport.ApiResponse;

import java.util.List;

//life tracker model
public class LifeTrackerData extends ApiResponse {

    /**
     * Null, not an empty list, when the key is missing.
     */
    @SerializedName("data")
    @Expose
    private List<LifeTrackerModal> data = null;

    public List<LifeTrackerModal> getData() {
        return data;
    }

    public void setData(List<LifeTrackerModal> data) {
        this.data = data;
    }

}
