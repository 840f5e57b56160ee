/*
 * Paged response body that extends ApiResponse, carrying a list of ActivitiesModal under data and
 * a flag under isNext.
 */
package com.renrilin.renrilin.modal.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilin.renrilin.apisupport.ApiResponse;

import java.util.List;

//home essential list
public class HomeData extends ApiResponse {

    @SerializedName("data")
    @Expose
    private List<ActivitiesModal> data;

    @SerializedName("isNext")
    @Expose
    private boolean next;

    public List<ActivitiesModal> getData() {
        return data;
    }

    public void setData(List<ActivitiesModal> data) {
        this.data = data;
    }

    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }
}
