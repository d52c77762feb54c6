/*
 * Holds one device, shared by Gson and Room through the same fields, with each JSON key reused as
 * the column name. Every data field is a String, ids and timestamp included, so a caller that
 * sorts or compares must parse them first. The table key is uid, kept apart from the server id.
 */
package com.user.goshenwells.models.deviceslist;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A device the user is signed in on, filled by Gson and cached in the DatumDevice table.
 */
@Entity
public class DatumDevice {

    /**
     * Server row id as text; it is not the table key.
     */
    @Expose
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private String id;
    /**
     * Text id of the owning user; the devices screen requests this list by the signed-in user's
     * id.
     */
    @Expose
    @ColumnInfo(name = "user_id")
    @SerializedName("user_id")
    private String userId;
    /**
     * Device identifier and display name are separate text columns; neither is checked for
     * uniqueness here.
     */
    @Expose
    @ColumnInfo(name = "device_id")
    @SerializedName("device_id")
    private String deviceId;
    @Expose
    @ColumnInfo(name = "device_name")
    @SerializedName("device_name")
    private String deviceName;
    /**
     * Both token fields are stored in the cache table like any other column.
     */
    @Expose
    @ColumnInfo(name = "device_token")
    @SerializedName("device_token")
    private String deviceToken;
    @Expose
    @ColumnInfo(name = "auth_token")
    @SerializedName("auth_token")
    private String authToken;
    /**
     * addedOn and addedOnTimeStamp are two separate text columns, and nothing here converts
     * between them.
     */
    @Expose
    @ColumnInfo(name = "addedOn")
    @SerializedName("addedOn")
    private String addedOn;
    @Expose
    @ColumnInfo(name = "addedOnTimeStamp")
    @SerializedName("addedOnTimeStamp")
    private String addedOnTimeStamp;

    /**
     * Room fills this on insert when it is 0. Because it is not the server id, the devices
     * screen's step of deleting the table before each insert is what keeps rows from doubling.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getAddedOn() {
        return addedOn;
    }

    public void setAddedOn(String addedOn) {
        this.addedOn = addedOn;
    }

    public String getAddedOnTimeStamp() {
        return addedOnTimeStamp;
    }

    public void setAddedOnTimeStamp(String addedOnTimeStamp) {
        this.addedOnTimeStamp = addedOnTimeStamp;
    }
}
