/*
 * Gson shape of the category reply: an integer status and a list of DatumCategory rows. setData
 * lets a caller fill the list itself.
 */
package com.user.goshenwells.models.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryProp {

    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("data")
    private List<DatumCategory> data;

    public int getStatus() {
        return status;
    }

    public List<DatumCategory> getData() {
        return data;
    }

    public void setData(List<DatumCategory> data) {
        this.data = data;
    }
}
