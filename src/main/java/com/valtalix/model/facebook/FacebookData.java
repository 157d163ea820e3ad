package com.valtalix.model.facebook;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The Facebook account a sign-in returned (CustomFacebookButton builds it), handed to the
 * Facebook login call and, inside GuestEvent, to the sign-up screen.
 */
public class FacebookData implements Serializable {

    @SerializedName("fb_id")
    private String fbId;

    public FacebookData(String fbId) {
        this.fbId = fbId;
    }

    public String getFbId() {
        return fbId;
    }
}
