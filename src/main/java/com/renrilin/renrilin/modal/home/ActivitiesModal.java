/*
 * Wraps one ActivityModal with an id, a status string and an increment number, all mapped from
 * JSON keys by Gson. The activity and status have no setters, so code can only read them after
 * parsing.
 */
package com.renrilin.renrilin.modal.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//activity of the day with its status
public class ActivitiesModal implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("activity")
    @Expose
    private ActivityModal activity;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * A boxed Integer, so it is null, not 0, when the JSON has no increment key.
     */
    @SerializedName("increment")
    @Expose
    private Integer increment;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public ActivityModal getActivity() {
        return activity;
    }

    public String getStatus() {
        return status;
    }

    public Integer getIncrement() {
        return increment;
    }

    public void setIncrement(Integer increment) {
        this.increment = increment;
    }
}
