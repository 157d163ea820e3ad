package com.valtalix.view.shoor_update.notification.model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the notification list: a section header (non-empty header, no items) or a
 * notification (empty header, with items).
 */
public class NotificationItemModel {

    @SerializedName("header")
    private String header = "";

    @SerializedName("items")
    private NotificationItems items;

    public String getHeader() {
        return header;
    }

    public NotificationItems getItems() {
        return items;
    }
}
