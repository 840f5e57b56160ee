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

    @SerializedName("backgroundSound")
    @Expose
    private ActivityModal backgroundSound;

    @SerializedName("contentCreator")
    @Expose
    private String contentCreator;

    @SerializedName("contentCreatorImageSource")
    @Expose
    private MediaModal contentCreatorImageSource;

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

    public void setSubcategory(Subcategory subcategory) {
        this.subcategory = subcategory;
    }

    public ActivityType getActivityType() {
        return activityType;
    }

    public void setActivityType(ActivityType activityType) {
        this.activityType = activityType;
    }

    public String getValidationMode() {
        return validationMode;
    }

    public void setValidationMode(String validationMode) {
        this.validationMode = validationMode;
    }

    public String getEntitlement() {
        return entitlement;
    }

    public void setEntitlement(String entitlement) {
        this.entitlement = entitlement;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getSeconds() {
        return seconds;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public MediaModal getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(MediaModal thumbnail) {
        this.thumbnail = thumbnail;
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

    public void setSource(MediaModal source) {
        this.source = source;
    }

    public ActivityModal getBackgroundSound() {
        return backgroundSound;
    }

    public void setBackgroundSound(ActivityModal backgroundSound) {
        this.backgroundSound = backgroundSound;
    }

    public String getContentCreator() {
        return contentCreator;
    }

    public void setContentCreator(String contentCreator) {
        this.contentCreator = contentCreator;
    }

    public MediaModal getContentCreatorImageSource() {
        return contentCreatorImageSource;
    }

    public void setContentCreatorImageSource(MediaModal contentCreatorImageSource) {
        this.contentCreatorImageSource = contentCreatorImageSource;
    }

    public InstructionModal getInstruction() {
        return instruction;
    }

    public void setInstruction(InstructionModal instruction) {
        this.instruction = instruction;
    }

    public List<InstructionModal> getSteps() {
        return steps;
    }

    public void setSteps(List<InstructionModal> steps) {
        this.steps = steps;
    }
}
