/*
 * A Gson-read API response holding an activity list under "results" and another under "data", the
 * "next" and "previous" strings, and the "isNext" flag. Only fields present in the JSON are
 * filled. An absent list or string stays null and an absent isNext stays false, so callers must
 * handle null lists.
 */
package com.renrilin.renrilin.modal.explore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilin.renrilin.apisupport.ApiResponse;
import com.renrilin.renrilin.modal.home.ActivityModal;

import java.util.List;

//explore data
public class ExploreData extends ApiResponse {

    @SerializedName("results")
    @Expose
    private List<ActivityModal> results;

    @SerializedName("next")
    @Expose
    private String next;

    @SerializedName("previous")
    @Expose
    private String previous;

    @SerializedName("data")
    @Expose
    private List<ActivityModal> data;

    /**
     * The getter is named isNext, so callers read this flag through isNext().
     */
    @SerializedName("isNext")
    @Expose
    private boolean isNext;

    public List<ActivityModal> getResults() {
        return results;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getPrevious() {
        return previous;
    }

    public List<ActivityModal> getData() {
        return data;
    }

    public void setData(List<ActivityModal> data) {
        this.data = data;
    }

    public boolean isNext() {
        return isNext;
    }

}
