/*
 * Holds the signed-in user's profile, shared by Gson and Room through the same fields, with each
 * JSON key also its column name. It implements Serializable so the whole object can travel in an
 * Intent extra. Every field is a String except status and the Room key uid. The fragments reach it
 * through the static HomeActivity.user: its id addresses the bookmark and device requests, and its
 * token builds the Bearer header.
 */
package com.user.goshenwells.models.login;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The signed-in user, filled by Gson from the login reply and kept as the single row of the
 * Data table. It travels between activities as the "currentUser" extra.
 */
@Entity
public class Data implements Serializable {

    /**
     * The server's user id as text; the bookmark and device requests pass it to say whose rows to
     * fetch.
     */
    @Expose
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private String id;
    /**
     * Names and email are plain text columns; nothing here checks or trims them.
     */
    @Expose
    @ColumnInfo(name = "firstname")
    @SerializedName("firstname")
    private String firstname;
    @Expose
    @ColumnInfo(name = "lastname")
    @SerializedName("lastname")
    private String lastname;
    @Expose
    @ColumnInfo(name = "email")
    @SerializedName("email")
    private String email;
    @Expose
    @ColumnInfo(name = "password")
    @SerializedName("password")
    private String password;
    /**
     * socialId and registrationType are plain text; no check here ties one to the other.
     */
    @Expose
    @ColumnInfo(name = "socialId")
    @SerializedName("socialId")
    private String socialId;
    @Expose
    @ColumnInfo(name = "registrationType")
    @SerializedName("registrationType")
    private String registrationType;
    /**
     * Device type and token are stored as given in the reply.
     */
    @Expose
    @ColumnInfo(name = "deviceType")
    @SerializedName("deviceType")
    private String deviceType;
    @Expose
    @ColumnInfo(name = "deviceToken")
    @SerializedName("deviceToken")
    private String deviceToken;
    /**
     * The email opt-in flags are text rather than booleans, so a check on them must compare
     * strings.
     */
    @Expose
    @ColumnInfo(name = "subscribe_goshenwells_emails")
    @SerializedName("subscribe_goshenwells_emails")
    private String subscribeGoshenwellsEmails;
    @Expose
    @ColumnInfo(name = "subscribe_thirdparty_emails")
    @SerializedName("subscribe_thirdparty_emails")
    private String subscribeThirdpartyEmails;
    /**
     * Creation time kept as text; no date parsing happens in this class.
     */
    @Expose
    @ColumnInfo(name = "createdOn")
    @SerializedName("createdOn")
    private String createdOn;
    /**
     * The only numeric data field. Gson fills it from a JSON number, and it stays 0 when the key
     * is absent.
     */
    @Expose
    @ColumnInfo(name = "status")
    @SerializedName("status")
    private int status;
    /**
     * Confirmation and reset codes are text columns like the others.
     */
    @Expose
    @ColumnInfo(name = "confirmCode")
    @SerializedName("confirmCode")
    private String confirmCode;
    @Expose
    @ColumnInfo(name = "resetCode")
    @SerializedName("resetCode")
    private String resetCode;
    /**
     * Credits are held as text, so any arithmetic must parse them first.
     */
    @Expose
    @ColumnInfo(name = "credits")
    @SerializedName("credits")
    private String credits;
    /**
     * The online screens send "Bearer " followed by this value. String concatenation turns a null
     * token into the text "Bearer null".
     */
    @Expose
    @ColumnInfo(name = "token")
    @SerializedName("token")
    private String token;

    /**
     * Room assigns this on insert when it is 0. As a plain public field it is also carried along
     * when the object is serialized.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSocialId() {
        return socialId;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public String getRegistrationType() {
        return registrationType;
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getSubscribeGoshenwellsEmails() {
        return subscribeGoshenwellsEmails;
    }

    public void setSubscribeGoshenwellsEmails(String subscribeGoshenwellsEmails) {
        this.subscribeGoshenwellsEmails = subscribeGoshenwellsEmails;
    }

    public String getSubscribeThirdpartyEmails() {
        return subscribeThirdpartyEmails;
    }

    public void setSubscribeThirdpartyEmails(String subscribeThirdpartyEmails) {
        this.subscribeThirdpartyEmails = subscribeThirdpartyEmails;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getConfirmCode() {
        return confirmCode;
    }

    public void setConfirmCode(String confirmCode) {
        this.confirmCode = confirmCode;
    }

    public String getResetCode() {
        return resetCode;
    }

    public void setResetCode(String resetCode) {
        this.resetCode = resetCode;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
