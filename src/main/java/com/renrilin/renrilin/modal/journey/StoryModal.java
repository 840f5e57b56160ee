/*
 * Holds the "story" object of JourneyData: two values kept as raw strings and three preferred
 * items decoded by Gson into ActivityModal, Subcategory and ActivityType objects. Getters and
 * setters only pass the references through.
 */
package com.renrilin.renrilin.modal.journey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilin.renrilin.modal.home.ActivityModal;
import com.renrilin.renrilin.modal.home.ActivityType;
import com.renrilin.renrilin.modal.home.Subcategory;

import java.io.Serializable;

//story model
public class StoryModal implements Serializable {

    /**
     * Both strings are stored exactly as the JSON gives them; averageDailyUsage is text, not a
     * number, so any arithmetic on it needs parsing by the caller.
     */
    @SerializedName("joined")
    @Expose
    private String joined;

    @SerializedName("averageDailyUsage")
    @Expose
    private String averageDailyUsage;

    /**
     * Each preferred item is a nested object, not an id; when its key is absent or JSON null the
     * field stays null, so callers must check before reading from it.
     */
    @SerializedName("preferredActivity")
    @Expose
    private ActivityModal preferredActivity;

    @SerializedName("preferredSubcategory")
    @Expose
    private Subcategory preferredSubcategory;

    @SerializedName("preferredActivityType")
    @Expose
    private ActivityType preferredActivityType;

    public String getJoined() {
        return joined;
    }

    public void setJoined(String joined) {
        this.joined = joined;
    }

    public String getAverageDailyUsage() {
        return averageDailyUsage;
    }

    public void setAverageDailyUsage(String averageDailyUsage) {
        this.averageDailyUsage = averageDailyUsage;
    }

    public ActivityModal getPreferredActivity() {
        return preferredActivity;
    }

    public void setPreferredActivity(ActivityModal preferredActivity) {
        this.preferredActivity = preferredActivity;
    }

    public Subcategory getPreferredSubcategory() {
        return preferredSubcategory;
    }

    public void setPreferredSubcategory(Subcategory preferredSubcategory) {
        this.preferredSubcategory = preferredSubcategory;
    }

    public ActivityType getPreferredActivityType() {
        return preferredActivityType;
    }

    public void setPreferredActivityType(ActivityType preferredActivityType) {
        this.preferredActivityType = preferredActivityType;
    }


}
