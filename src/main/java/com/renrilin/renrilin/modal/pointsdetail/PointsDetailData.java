/*
 * Holds a points-detail response for one category: totals as boxed numbers, a favourite
 * subcategory and the list of subcategories. Each is decoded by Gson from the JSON key in its
 * @SerializedName, and the class adds only accessors to ApiResponse.
 */
package com.renrilin.renrilin.modal.pointsdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilin.renrilin.apisupport.ApiResponse;
import com.renrilin.renrilin.modal.home.Subcategory;

import java.io.Serializable;
import java.util.List;

//main model
public class PointsDetailData extends ApiResponse implements Serializable {

    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Minutes and completed activities are Integer, so an absent key gives null rather than 0;
     * unbox only after a null check.
     */
    @SerializedName("minutesInvested")
    @Expose
    private Integer minutesInvested;
    /**
     * Double allows fractional points, and also null when the key is missing.
     */
    @SerializedName("pointsEarned")
    @Expose
    private Double pointsEarned;
    @SerializedName("completedActivities")
    @Expose
    private Integer completedActivities;
    /**
     * Decoded as a full Subcategory object, the same type as the list entries, not as a name
     * string.
     */
    @SerializedName("favoriteActivity")
    @Expose
    private Subcategory favoriteActivity;
    /**
     * Remains null when the response has no "subcategories" key.
     */
    @SerializedName("subcategories")
    @Expose
    private List<Subcategory> subcategories = null;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getMinutesInvested() {
        return minutesInvested;
    }

    public void setMinutesInvested(Integer minutesInvested) {
        this.minutesInvested = minutesInvested;
    }

    public Double getPointsEarned() {
        return pointsEarned;
    }

    public void setPointsEarned(Double pointsEarned) {
        this.pointsEarned = pointsEarned;
    }

    public Integer getCompletedActivities() {
        return completedActivities;
    }

    public void setCompletedActivities(Integer completedActivities) {
        this.completedActivities = completedActivities;
    }

    public Subcategory getFavoriteActivity() {
        return favoriteActivity;
    }

    public void setFavoriteActivity(Subcategory favoriteActivity) {
        this.favoriteActivity = favoriteActivity;
    }

    public List<Subcategory> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(List<Subcategory> subcategories) {
        this.subcategories = subcategories;
    }

}
