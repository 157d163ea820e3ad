/*
 * Gson fills the private fields from the JSON keys named in SerializedName; with getters only,
 * values come solely from parsing, and a key missing from the reply leaves its getter returning
 * null.
 */
package com.valtalix.view.fragments.profile.edit.model;

import com.google.gson.annotations.SerializedName;

/**
 * The fields of the profile form, as the server keeps them (birthdate as yyyy-MM-dd).
 */
public class ProfileData {
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("email")
    private String email;
    /**
     * Kept as text: the edit screen shows it unchanged and splits it on "-" to seed the date
     * picker.
     */
    @SerializedName("birthdate")
    private String birthdate;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthdate() {
        return birthdate;
    }
}
