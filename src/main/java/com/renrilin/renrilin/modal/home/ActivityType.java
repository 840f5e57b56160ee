/*
 * A pair of strings, name and type, mapped by Gson from keys of the same names. It is Serializable
 * so it can sit inside a serialized ActivityModal.
 */
package com.renrilin.renrilin.modal.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//activity type modal
public class ActivityType implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("type")
    @Expose
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
