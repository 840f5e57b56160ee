/*
 * A step of instructions with a name, a description and an image, parsed by Gson. The details list
 * holds more InstructionModal objects, so steps form a tree whose depth the JSON decides. Code
 * that walks it has to stop on a null or empty details list.
 */
package com.renrilin.renrilin.modal.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

//instruction step modal
public class InstructionModal implements Serializable {

    @SerializedName("stepName")
    @Expose
    private String stepName;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("image")
    @Expose
    private MediaModal image;

    @SerializedName("details")
    @Expose
    private List<InstructionModal> details;

    public String getStepName() {
        return stepName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public MediaModal getImage() {
        return image;
    }

    public void setImage(MediaModal image) {
        this.image = image;
    }

    public List<InstructionModal> getDetails() {
        return details;
    }

}
