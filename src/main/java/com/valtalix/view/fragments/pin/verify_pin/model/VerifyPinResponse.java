/*
 * Outer Gson wrapper of the verify-pin reply; its "response" key holds the VerifyPinData that
 * PinPresenter inspects.
 */
package com.valtalix.view.fragments.pin.verify_pin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyPinResponse {

    @Expose
    @SerializedName("response")
    private VerifyPinData response;

    public VerifyPinData getResponse() {
        return response;
    }
}
