/*
 * Badge read by Gson from the keys name and image, where the image is a nested MediaModal. Both
 * classes are Serializable, so a whole badge can go through Java serialization.
 */
package com.renrilin.renrilin.modal.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//accomplishment badge modal
public class AccomplishmentModal implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("image")
    @Expose
    private MediaModal image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MediaModal getImage() {
        return image;
    }

    public void setImage(MediaModal image) {
        this.image = image;
    }
}
