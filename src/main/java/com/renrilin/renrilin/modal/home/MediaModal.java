/*
 * Media reference parsed by Gson, holding a URL, a content type and a duration, all as strings.
 */
package com.renrilin.renrilin.modal.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//media file (image, audio or video) with its type and length in seconds
public class MediaModal implements Serializable {

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("contentType")
    @Expose
    private String contentType;

    /**
     * The duration is a string, not a number, so it has to be parsed before use. It is the only
     * field with a setter.
     */
    @SerializedName("duration")
    @Expose
    private String duration;

    public String getUrl() {
        return url;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
