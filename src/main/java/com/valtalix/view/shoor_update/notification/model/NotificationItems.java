/*
 * Gson-mapped pushed notification: header, message text and seen flag, each read back by a plain
 * getter with no checks.
 */
package com.valtalix.view.shoor_update.notification.model;

import com.google.gson.annotations.SerializedName;

/**
 * A pushed notification; is_seen is 1 once read, 0 while unread.
 */
public class NotificationItems {

    /**
     * This field has no default, so a missing key leaves it null.
     */
    @SerializedName("header")
    private String header;

    @SerializedName("pushed_message")
    private String pushed_message;

    @SerializedName("is_seen")
    private int is_seen;

    public String getHeader() {
        return header;
    }

    public String getPushedMessage() {
        return pushed_message;
    }

    public int getIsSeen() {
        return is_seen;
    }
}
