/*
 * Carries a mobile number with its area code and country. Only mobile has a SerializedName key;
 * areaCode and country are set once by the constructor and mapped by their field names.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;

public class MobileEvent {

    @SerializedName("mobile")
    private String mobile;

    private String areaCode, country;

    public MobileEvent(String mobile, String areaCode, String country) {
        this.mobile = mobile;
        this.areaCode = areaCode;
        this.country = country;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCountry() {
        return country;
    }
}
