/*
 * Gson shape of the devices reply: an integer status, treated as success only when it is 1, and
 * the device list. setData lets a caller supply the list itself.
 */
package com.user.goshenwells.models.deviceslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceProp {

    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("data")
    private List<DatumDevice> data;

    public int getStatus() {
        return status;
    }

    public List<DatumDevice> getData() {
        return data;
    }

    public void setData(List<DatumDevice> data) {
        this.data = data;
    }
}
