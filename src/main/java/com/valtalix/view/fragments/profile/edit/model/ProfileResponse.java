package com.valtalix.view.fragments.profile.edit.model;

import com.google.gson.annotations.SerializedName;
import com.valtalix.model.base.BaseResponse;

/**
 * {"status":1,"msg":"…","data":ProfileData}: the profile, or after a save the server's message.
 */
public class ProfileResponse extends BaseResponse {
    @SerializedName("data")
    private ProfileData data;

    public ProfileData getData() {
        return data;
    }
}
