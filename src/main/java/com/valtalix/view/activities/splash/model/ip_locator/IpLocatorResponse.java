/*
 * Gson model of the IP locator answer: a response wrapper holding the base status and message plus
 * the caller's country.
 */
package com.valtalix.view.activities.splash.model.ip_locator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valtalix.model.base.BaseResponse;

/**
 * Answer of the IP locator: {"response": {status, msg, country: {iso_code}}}.
 */
public class IpLocatorResponse {

    @Expose
    @SerializedName("response")
    private Data response;

    public Data getResponse() {
        return response;
    }

    public static class Data extends BaseResponse {

        @Expose
        @SerializedName("country")
        private IpLocatorCountry country;

        /**
         * Null when the answer has no "country" object.
         */
        public IpLocatorCountry getCountry() {
            return country;
        }
    }
}
