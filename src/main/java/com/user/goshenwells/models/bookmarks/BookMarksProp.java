/*
 * Gson shape of the bookmarks reply: an integer status, which the fragment treats as success only
 * when it is 1, and the bookmark list. setData lets the offline path wrap cached rows in this same
 * type.
 */
package com.user.goshenwells.models.bookmarks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookMarksProp {

    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("data")
    private List<DatumBookMark> data;

    public int getStatus() {
        return status;
    }

    public List<DatumBookMark> getData() {
        return data;
    }

    public void setData(List<DatumBookMark> data) {
        this.data = data;
    }
}
