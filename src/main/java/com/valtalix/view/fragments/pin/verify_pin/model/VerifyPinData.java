/*
 * Gson model for the verify-pin result: status and message come from BaseResponse, and the
 * signed-in user from the "user" key.
 */
package com.valtalix.view.fragments.pin.verify_pin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valtalix.model.base.BaseResponse;
import com.valtalix.model.user.user_data.UserData;

public class VerifyPinData extends BaseResponse {

    @Expose
    @SerializedName("user")
    private UserData user;

    public UserData getUser() {
        return user;
    }
}
