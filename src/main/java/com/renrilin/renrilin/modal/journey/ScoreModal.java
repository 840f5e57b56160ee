/*
 * Represents one entry of the "scores" list in JourneyData: a date label string paired with life,
 * body and mind scores, filled by Gson from the matching JSON keys.
 */
package com.renrilin.renrilin.modal.journey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//score modal
public class ScoreModal implements Serializable {

    @SerializedName("dateLabel")
    @Expose
    private String dateLabel;

    /**
     * Primitive floats default to 0.0f when a key is missing, so an entry with no score reads as
     * zero rather than null.
     */
    @SerializedName("lifeScore")
    @Expose
    private float lifeScore;

    @SerializedName("bodyScore")
    @Expose
    private float bodyScore;

    @SerializedName("mindScore")
    @Expose
    private float mindScore;

    public String getDateLabel() {
        return dateLabel;
    }

    public void setDateLabel(String dateLabel) {
        this.dateLabel = dateLabel;
    }

    public float getLifeScore() {
        return lifeScore;
    }

    public void setLifeScore(float lifeScore) {
        this.lifeScore = lifeScore;
    }

    public float getBodyScore() {
        return bodyScore;
    }

    public void setBodyScore(float bodyScore) {
        this.bodyScore = bodyScore;
    }

    public float getMindScore() {
        return mindScore;
    }

    public void setMindScore(float mindScore) {
        this.mindScore = mindScore;
    }
}
