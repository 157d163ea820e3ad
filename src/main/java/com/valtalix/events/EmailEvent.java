/*
 * Carries one email string under the key email; no format check is made here.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;

public class EmailEvent {

    @SerializedName("email")
    private String email;

    public EmailEvent(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
