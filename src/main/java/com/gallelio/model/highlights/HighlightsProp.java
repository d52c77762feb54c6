/*
 * Gson target for the highlights reply: an int status, which is 0 if the key is absent, and the
 * list of Datum entries under "data", which is null if absent.
 */
package com.gallelio.model.highlights;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HighlightsProp {

    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("data")
    private List<Datum> data;

    public int getStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }
}
