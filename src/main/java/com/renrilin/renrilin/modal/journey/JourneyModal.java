/*
 * Carries the journey summary found under the "journey" key of JourneyData, mapped field by field
 * from JSON by Gson. The three percentages are primitive floats, while id, minutesSpent and the
 * recommendation flag are boxed. That difference changes what a missing key looks like to callers:
 * zero for the floats, null for the boxed fields.
 */
package com.renrilin.renrilin.modal.journey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JourneyModal implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * The three percentages are primitive, so a key absent from the JSON leaves 0.0f; a reported
     * zero and a missing value cannot be told apart.
     */
    @SerializedName("mindPercentage")
    @Expose
    private float mindPercentage;

    @SerializedName("bodyPercentage")
    @Expose
    private float bodyPercentage;

    @SerializedName("lifePercentage")
    @Expose
    private float lifePercentage;

    /**
     * Boxed, so a missing key yields null; unboxing the getter result into an int without a check
     * throws NullPointerException.
     */
    @SerializedName("minutesSpent")
    @Expose
    private Integer minutesSpent;

    /**
     * Kept as the raw JSON string; no date parsing or conversion happens in this class.
     */
    @SerializedName("lastLongTermActivityUpdate")
    @Expose
    private String lastLongTermActivityUpdate;

    /**
     * Boxed Boolean, so null means the key was absent, which is distinct from false.
     */
    @SerializedName("longTermActivityRecommendations")
    @Expose
    private Boolean longTermActivityRecommendations;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public float getMindPercentage() {
        return mindPercentage;
    }

    public void setMindPercentage(float mindPercentage) {
        this.mindPercentage = mindPercentage;
    }

    public float getBodyPercentage() {
        return bodyPercentage;
    }

    public void setBodyPercentage(float bodyPercentage) {
        this.bodyPercentage = bodyPercentage;
    }

    public float getLifePercentage() {
        return lifePercentage;
    }

    public void setLifePercentage(float lifePercentage) {
        this.lifePercentage = lifePercentage;
    }

    public Integer getMinutesSpent() {
        return minutesSpent;
    }

    public void setMinutesSpent(Integer minutesSpent) {
        this.minutesSpent = minutesSpent;
    }

    public String getLastLongTermActivityUpdate() {
        return lastLongTermActivityUpdate;
    }

    public void setLastLongTermActivityUpdate(String lastLongTermActivityUpdate) {
        this.lastLongTermActivityUpdate = lastLongTermActivityUpdate;
    }

    public Boolean getLongTermActivityRecommendations() {
        return longTermActivityRecommendations;
    }

    public void setLongTermActivityRecommendations(Boolean longTermActivityRecommendations) {
        this.longTermActivityRecommendations = longTermActivityRecommendations;
    }


}
