package com.valtalix.view.activities.splash.model.auto_login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valtalix.model.base.BaseResponse;
import com.valtalix.model.user.user_data.UserData;

/**
 * Answer of the auto-login with a hand-off user token: {"response": {status, msg, user}}; status 1
 * carries the signed-in user, any other status the refusal in msg.
 */
public class AutoLoginResponse {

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
