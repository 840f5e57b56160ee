/*
 * A Gson-read API response that adds a ScoreModal under "scores" and a float under "increment" to
 * the fields inherited from ApiResponse. When "increment" is absent from the JSON it stays 0.
 */
package com.renrilin.renrilin.modal.explore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilin.renrilin.apisupport.ApiResponse;
import com.renrilin.renrilin.modal.journey.ScoreModal;

//completed activity result
public class CompleteActModal extends ApiResponse {

    @SerializedName("scores")
    @Expose
    private ScoreModal scores;

    @SerializedName("increment")
    @Expose
    private float increment;

    public ScoreModal getScores() {
        return scores;
    }

    public void setScores(ScoreModal scores) {
        this.scores = scores;
    }

    public float getIncrement() {
        return increment;
    }

    public void setIncrement(float increment) {
        this.increment = increment;
    }
}
