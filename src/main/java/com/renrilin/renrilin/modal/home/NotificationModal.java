/*
 * Notification settings parsed by Gson: an id and four on/off switches, for morning, long-term
 * activity, daily journey and daily mood tracker notifications. Each switch has a getter and a
 * setter, so it can be changed after parsing.
 */
package com.renrilin.renrilin.modal.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//notification settings modal
public class NotificationModal implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * The switches are boxed Boolean, so each one is null when its key is missing. Unboxing a null
     * getter result into a boolean throws NullPointerException.
     */
    @SerializedName("morningNotifications")
    @Expose
    private Boolean morningNotifications;

    @SerializedName("longTermActivityNotifications")
    @Expose
    private Boolean longTermActivityNotifications;

    @SerializedName("dailyJourneyNotifications")
    @Expose
    private Boolean dailyJourneyNotifications;

    @SerializedName("dailyMoodtrackerNotifications")
    @Expose
    private Boolean dailyMoodtrackerNotifications;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getMorningNotifications() {
        return morningNotifications;
    }

    public void setMorningNotifications(Boolean morningNotifications) {
        this.morningNotifications = morningNotifications;
    }

    public Boolean getLongTermActivityNotifications() {
        return longTermActivityNotifications;
    }

    public void setLongTermActivityNotifications(Boolean longTermActivityNotifications) {
        this.longTermActivityNotifications = longTermActivityNotifications;
    }

    public Boolean getDailyJourneyNotifications() {
        return dailyJourneyNotifications;
    }

    public void setDailyJourneyNotifications(Boolean dailyJourneyNotifications) {
        this.dailyJourneyNotifications = dailyJourneyNotifications;
    }

    public Boolean getDailyMoodtrackerNotifications() {
        return dailyMoodtrackerNotifications;
    }

    public void setDailyMoodtrackerNotifications(Boolean dailyMoodtrackerNotifications) {
        this.dailyMoodtrackerNotifications = dailyMoodtrackerNotifications;
    }
}
