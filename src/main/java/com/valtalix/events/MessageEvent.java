/*
 * Carries one message string under the key message, fixed at construction.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;

public class MessageEvent {
    @SerializedName("message")
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
