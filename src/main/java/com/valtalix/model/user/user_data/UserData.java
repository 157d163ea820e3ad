/*
 * Gson fills this from the API's field names; lbId, isoCode and tncAccepted have only getters,
 * while mobile and areaCode can be replaced after parsing.
 */
package com.valtalix.model.user.user_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account as the API returns it (PIN verify, Facebook login, auto-login).
 * UserHelper stores it as JSON.
 */
public class UserData {

    @Expose
    @SerializedName("lb_id")
    private String lbId;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("area_code")
    private String areaCode;

    @Expose
    @SerializedName("iso_code")
    private String isoCode;

    /**
     * A missing tnc_accepted key leaves this false, Java's default for a boolean.
     */
    @Expose
    @SerializedName("tnc_accepted")
    private boolean tncAccepted;

    public String getLbId() {
        return lbId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public boolean isTncAccepted() {
        return tncAccepted;
    }
}
