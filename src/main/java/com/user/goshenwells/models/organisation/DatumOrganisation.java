/*
 * Holds one organisation, shared by Gson and Room through the same fields, with each JSON key
 * reused as the column name. id, name and status are all text.
 */
package com.user.goshenwells.models.organisation;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An organisation, filled by Gson and cached in the DatumOrganisation table.
 */
@Entity
public class DatumOrganisation {

    /**
     * The server id is an ordinary column, so duplicate organisations are not rejected by the
     * table.
     */
    @Expose
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private String id;
    @Expose
    @ColumnInfo(name = "organisation_name")
    @SerializedName("organisation_name")
    private String organisationName;
    @Expose
    @ColumnInfo(name = "status")
    @SerializedName("status")
    private String status;

    /**
     * Room's own key: left at 0, it is assigned on insert. This is the only key the table has.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrganisationName() {
        return organisationName;
    }

    public void setOrganisationName(String organisationName) {
        this.organisationName = organisationName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
