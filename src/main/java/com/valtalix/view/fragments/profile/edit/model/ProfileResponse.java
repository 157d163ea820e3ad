package com.valtalix.view.fragments.profile.edit.model;

import com.google.gson.annotations.SerializedName;
import com.valtalix.model.base.BaseResponse;

/**
 * {"response": {status, msg, profile}}: the profile, or after a save the server's message.
 */
public class ProfileResponse {
    @SerializedName("response")
    private Data response;

    public Data getResponse() {
        return response;
    }

    public static class Data extends BaseResponse {
        @SerializedName("profile")
        private ProfileData profile;

        public ProfileData getProfile() {
            return profile;
        }
    }
}
