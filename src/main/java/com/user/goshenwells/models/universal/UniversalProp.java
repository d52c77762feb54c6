/*
 * Gson shape of a reply with an integer status and a data object. The Data here is this package's
 * own type, since the login Data is not imported.
 */
package com.user.goshenwells.models.universal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UniversalProp {

    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("data")
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }
}
