/*
 * Holds one decoded journey response. Gson fills the four fields from the JSON keys named in each
 * @SerializedName, alongside whatever ApiResponse maps itself, and callers read them back through
 * plain getters. Nothing is computed or checked here, so each getter returns exactly the value
 * that was decoded or last set.
 */
package com.renrilin.renrilin.modal.journey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilin.renrilin.apisupport.ApiResponse;
import com.renrilin.renrilin.modal.home.AccomplishmentModal;

import java.io.Serializable;
import java.util.List;

//main journey data
public class JourneyData extends ApiResponse implements Serializable {

    @SerializedName("journey")
    @Expose
    private JourneyModal journey;

    @SerializedName("story")
    @Expose
    private StoryModal story;

    /**
     * Starts as null rather than an empty list, so a response without the "scores" key leaves
     * getScores returning null; callers must check before iterating.
     */
    @SerializedName("scores")
    @Expose
    private List<ScoreModal> scores = null;

    @SerializedName("accomplishment")
    @Expose
    private List<AccomplishmentModal> accomplishment = null;

    public StoryModal getStory() {
        return story;
    }

    public void setStory(StoryModal story) {
        this.story = story;
    }

    public List<ScoreModal> getScores() {
        return scores;
    }

    public void setScores(List<ScoreModal> scores) {
        this.scores = scores;
    }

    public List<AccomplishmentModal> getAccomplishment() {
        return accomplishment;
    }

    public void setAccomplishment(List<AccomplishmentModal> accomplishment) {
        this.accomplishment = accomplishment;
    }

    public JourneyModal getJourney() {
        return journey;
    }

    public void setJourney(JourneyModal journey) {
        this.journey = journey;
    }
}
