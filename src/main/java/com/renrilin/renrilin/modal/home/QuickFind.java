/*
 * Quick-find shortcut parsed by Gson, with an id, a name and an image given as a MediaModal; all
 * three have getters and setters.
 */
package com.renrilin.renrilin.modal.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//quick find modal
public class QuickFind implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The image is a nested object, not a URL string; the URL sits in its url field.
     */
    @SerializedName("image")
    @Expose
    private MediaModal image;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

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
