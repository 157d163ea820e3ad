package com.valtalix.model.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valtalix.model.base.BaseResponse;
import com.valtalix.model.user.user_data.UserData;

/**
 * Answer of the Facebook login: {"response": {status, msg, user}}. Status 1 with a user: the
 * account exists and is signed in; STATUS_NOT_REGISTERED: no account has this Facebook id yet.
 */
public class UserResponse {

    public static final int STATUS_NOT_REGISTERED = 3;

    @Expose
    @SerializedName("response")
    private Data response;

    public Data getResponse() {
        return response;
    }

    public static class Data extends BaseResponse {

        @Expose
        @SerializedName("user")
        private UserData user;

        public UserData getUser() {
            return user;
        }
    }
}
