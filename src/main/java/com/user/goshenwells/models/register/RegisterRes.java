/*
 * Gson shape of the registration reply: an integer status and a RegisterData object, with getters
 * only.
 */
package com.user.goshenwells.models.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterRes {

    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("data")
    private RegisterData data;

    public int getStatus() {
        return status;
    }

    public RegisterData getData() {
        return data;
    }
}
