/*
 * Gson shape of the web store reply: an integer status and a list of DatumWebStore rows. setData
 * lets a caller fill the list itself.
 */
package com.user.goshenwells.models.webstore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BooksProp {

    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("data")
    private List<DatumWebStore> data;

    public int getStatus() {
        return status;
    }

    public List<DatumWebStore> getData() {
        return data;
    }

    public void setData(List<DatumWebStore> data) {
        this.data = data;
    }
}
