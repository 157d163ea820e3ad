/*
 * Describes a guest-flow request: a GuestEnum that picks the flow, optional FacebookData, and
 * mobile details set later through setters. It implements Serializable, so Java serialization
 * succeeds only if a non-null FacebookData is also Serializable.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;
import com.valtalix.enums.GuestEnum;
import com.valtalix.model.facebook.FacebookData;

import java.io.Serializable;

public class GuestEvent implements Serializable {

    @SerializedName("guest_enum")
    private GuestEnum guest_enum;

    @SerializedName("facebookData")
    private FacebookData facebookData;

    /**
     * The no-argument constructor leaves guest_enum and facebookData null, and neither has a
     * setter, so getGuestEnum returns null for objects built this way.
     */
    public GuestEvent(){

    }

    //mobile features
    private String mobile, areadCode, flag,country,name;

    /**
     * Leaves facebookData null, so callers of getFacebookData must handle null.
     */
    public GuestEvent(GuestEnum guest_enum) {
        this.guest_enum = guest_enum;
    }

    public GuestEvent(GuestEnum guest_enum, FacebookData facebookData) {
        this.guest_enum = guest_enum;
        this.facebookData = facebookData;
    }

    public FacebookData getFacebookData() {
        return facebookData;
    }

    public GuestEnum getGuestEnum() {
        return guest_enum;
    }

    /**
     * The mobile fields have no SerializedName keys, so Gson uses their Java names, with areadCode
     * spelled as it stands.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAreadCode() {
        return areadCode;
    }

    public void setAreadCode(String areadCode) {
        this.areadCode = areadCode;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
