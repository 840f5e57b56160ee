/*
 * A category from the JSON, holding an id, a name and its activities as a list of ActivityModal.
 */
package com.renrilin.renrilin.modal.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

//category with its activities
public class CategoryData implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The JSON key is data, not activities. A missing key leaves the list null rather than empty.
     */
    @SerializedName("data")
    @Expose
    private List<ActivityModal> data;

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

    public List<ActivityModal> getData() {
        return data;
    }

    public void setData(List<ActivityModal> data) {
        this.data = data;
    }
}
