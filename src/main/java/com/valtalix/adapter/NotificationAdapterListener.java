/*
 * Callback that receives the notification item of a tapped row.
 */
package com.valtalix.adapter;

import com.valtalix.view.shoor_update.notification.model.NotificationItems;

public interface NotificationAdapterListener {

    void onNotificationClick(NotificationItems notification);
}
