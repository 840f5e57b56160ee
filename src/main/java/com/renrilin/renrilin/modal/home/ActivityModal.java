/*
 * Describes one activity as parsed by Gson: text fields, a subcategory and a type, media for the
 * thumbnail, image, source and creator image, and instruction data. The structure is recursive in
 * two places: backgroundSound is itself an ActivityModal, and steps is a list of InstructionModal
 * entries that can nest further. Only id, name, description, text and image have setters; the
 * other fields come from JSON and are read through getters. Every nested class shown here is
 * Serializable, so the whole tree can go through Java serialization.
 */
package com.renrilin.renrilin.modal.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

//activity modal
public class ActivityModal implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("subcategory")
    @Expose
    private Subcategory subcategory;

    @SerializedName("activityType")
    @Expose
    private ActivityType activityType;

    @SerializedName("validationMode")
    @Expose
    private String validationMode;

    @SerializedName("entitlement")
    @Expose
    private String entitlement;

    /**
     * count and seconds arrive as strings, so callers that need numbers have to parse them and
     * handle null or non-numeric text.
     */
    @SerializedName("count")
    @Expose
    private String count;

    @SerializedName("seconds")
    @Expose
    private String seconds;

    @SerializedName("thumbnail")
    @Expose
    private MediaModal thumbnail;

    @SerializedName("image")
    @Expose
    private MediaModal image;

    @SerializedName("source")
    @Expose
    private MediaModal source;

    /**
     * A nested activity of this same class; it is null when the key is absent, which ends the
     * chain.
     */
    @SerializedName("backgroundSound")
    @Expose
    private ActivityModal backgroundSound;

    @SerializedName("contentCreator")
    @Expose
    private String contentCreator;

    @SerializedName("contentCreatorImageSource")
    @Expose
    private MediaModal contentCreatorImageSource;

    /**
     * instruction holds a single entry, while steps holds an ordered list of the same type.
     */
    @SerializedName("instruction")
    @Expose
    private InstructionModal instruction;

    @SerializedName("steps")
    @Expose
    private List<InstructionModal> steps;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Subcategory getSubcategory() {
        return subcategory;
    }

    public ActivityType getActivityType() {
        return activityType;
    }

    public String getValidationMode() {
        return validationMode;
    }

    public String getEntitlement() {
        return entitlement;
    }

    public String getCount() {
        return count;
    }

    public String getSeconds() {
        return seconds;
    }

    public MediaModal getThumbnail() {
        return thumbnail;
    }

    public MediaModal getImage() {
        return image;
    }

    public void setImage(MediaModal image) {
        this.image = image;
    }

    public MediaModal getSource() {
        return source;
    }

    public ActivityModal getBackgroundSound() {
        return backgroundSound;
    }

    public String getContentCreator() {
        return contentCreator;
    }

    public MediaModal getContentCreatorImageSource() {
        return contentCreatorImageSource;
    }

    public InstructionModal getInstruction() {
        return instruction;
    }

    public List<InstructionModal> getSteps() {
        return steps;
    }

}
