/*
 * Response body that extends ApiResponse and gathers home content into one object: essential
 * ActivitiesModal entries, the user's UserModal, featured ActivityModal entries, CategoryData
 * groups and QuickFind shortcuts. Each part maps from its own JSON key and is null when that key
 * is missing.
 */
package com.renrilin.renrilin.modal.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilin.renrilin.apisupport.ApiResponse;
import com.renrilin.renrilin.modal.user.UserModal;

import java.util.List;

//home data
public class HomeDataNew extends ApiResponse {

    @SerializedName("essential")
    @Expose
    private List<ActivitiesModal> essential;

    @SerializedName("userData")
    @Expose
    private UserModal userData;

    @SerializedName("featured")
    @Expose
    private List<ActivityModal> featured;

    /**
     * Only category has a setter, so it is the one list that can be replaced after parsing.
     */
    @SerializedName("category")
    @Expose
    private List<CategoryData> category;

    @SerializedName("quickFind")
    @Expose
    private List<QuickFind> quickFind;

    public List<ActivitiesModal> getEssential() {
        return essential;
    }

    public UserModal getUserData() {
        return userData;
    }

    public List<ActivityModal> getFeatured() {
        return featured;
    }

    public List<CategoryData> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryData> category) {
        this.category = category;
    }

    public List<QuickFind> getQuickFind() {
        return quickFind;
    }

}
