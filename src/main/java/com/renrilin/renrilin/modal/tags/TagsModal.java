/*
 * Tag whose id, name, date and userId are mapped from JSON keys by Gson. It also holds two image
 * numbers, for the unselected and selected look, which carry no JSON annotation.
 */
package com.renrilin.renrilin.modal.tags;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//tags modal
public class TagsModal {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("userId")
    @Expose
    private Integer userId;

    /**
     * These image fields have no setters; code sets them through the constructor.
     */
    private int imageUnselect;

    private int imageselect;

    /**
     * This is the only constructor and it takes all six values. Without a no-argument constructor
     * or a registered instance creator, Gson allocates parsed tags without running it, so fields
     * absent from the JSON keep their defaults, 0 for the image fields.
     */
    public TagsModal(Integer id, String name, String date, Integer userId, int imageUnselect, int imageselect) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.userId = userId;
        this.imageUnselect = imageUnselect;
        this.imageselect = imageselect;
    }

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public int getImageUnselect() {
        return imageUnselect;
    }

    public int getImageselect() {
        return imageselect;
    }
}
