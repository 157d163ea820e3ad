package com.valtalix.view.activities.splash.model.ip_locator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The country the caller's IP address is in.
 */
public class IpLocatorCountry {

    @Expose
    @SerializedName("iso_code")
    private String isoCode;

    public String getIsoCode() {
        return isoCode;
    }
}
