/*
 * Gson shape of the organisation reply: an integer status and a list of DatumOrganisation rows.
 * setData allows the list to be replaced or filled by a caller.
 */
package com.user.goshenwells.models.organisation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrganisationProp {

    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("data")
    private List<DatumOrganisation> data;

    public int getStatus() {
        return status;
    }

    public List<DatumOrganisation> getData() {
        return data;
    }

    public void setData(List<DatumOrganisation> data) {
        this.data = data;
    }
}
