package com.valtalix.view.fragments.login.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valtalix.model.base.BaseResponse;

/**
 * Answer of the mobile-number login: {"response": {status, msg}}. The status says where the
 * sign-in goes next: STATUS_WITH_PIN (the account has a PIN), STATUS_WITHOUT_PIN (no PIN yet: one-time
 * code), STATUS_NOT_REGISTERED, STATUS_ACCOUNT_LOCKED; 0 is any other refusal.
 */
public class LoginResponse {

    public static final int STATUS_WITH_PIN = 1;
    public static final int STATUS_WITHOUT_PIN = 2;
    public static final int STATUS_NOT_REGISTERED = 3;
    public static final int STATUS_ACCOUNT_LOCKED = 4;

    @Expose
    @SerializedName("response")
    private BaseResponse response;

    public BaseResponse getResponse() {
        return response;
    }
}
