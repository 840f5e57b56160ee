/*
 * One dated emotion reading parsed by Gson. It holds two pairs of emotion type and confidence, one
 * under emotionType and emotionConfidence, the other under userEmotionType and
 * userEmotionConfidence.
 */
package com.renrilin.renrilin.modal.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//happiness modal
public class HappinessModal implements Serializable {

    @SerializedName("emotionType")
    @Expose
    private String emotionType;

    /**
     * The confidences are boxed Float, so they may be null when a key is missing, and unboxing
     * null throws.
     */
    @SerializedName("emotionConfidence")
    @Expose
    private Float emotionConfidence;

    @SerializedName("userEmotionType")
    @Expose
    private String userEmotionType;

    @SerializedName("userEmotionConfidence")
    @Expose
    private Float userEmotionConfidence;

    /**
     * The date is a string and is the only field with a setter.
     */
    @SerializedName("date")
    @Expose
    private String date;

    public String getEmotionType() {
        return emotionType;
    }

    public Float getEmotionConfidence() {
        return emotionConfidence;
    }

    public String getUserEmotionType() {
        return userEmotionType;
    }

    public Float getUserEmotionConfidence() {
        return userEmotionConfidence;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
