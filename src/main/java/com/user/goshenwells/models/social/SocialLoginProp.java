/*
 * Gson shape of the social sign-in reply. Its data is the same Data user type the login reply
 * carries, so both sign-in paths yield one user object.
 */
package com.user.goshenwells.models.social;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.user.goshenwells.models.login.Data;

public class SocialLoginProp {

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
