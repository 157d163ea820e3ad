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

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("email")
    private String email;

    public FacebookData(String fbId, String firstName, String lastName, String email) {
        this.fbId = fbId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public String getFbId() {
        return fbId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }
}
