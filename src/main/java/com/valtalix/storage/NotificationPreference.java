/*
 * Wraps the private "notification" preferences file: both boolean keys are written with apply,
 * which saves in the background, and the SMS flag is read back as false when it was never stored.
 */
package com.valtalix.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Notification settings: whether the user has notifications on, and the SMS-notification switch.
 */
public class NotificationPreference {

    private static final String HAS_NOTIFICATION = "has_notification";
    private static final String SMS_STATUS = "sms_status";

    private final SharedPreferences preferences;

    public NotificationPreference(Context context) {
        preferences = context.getSharedPreferences("notification", Context.MODE_PRIVATE);
    }

    public void putHasNotification(boolean hasNotification) {
        preferences.edit().putBoolean(HAS_NOTIFICATION, hasNotification).apply();
    }

    public void putSmsStatus(boolean smsStatus) {
        preferences.edit().putBoolean(SMS_STATUS, smsStatus).apply();
    }

    public boolean getSmsStatus() {
        // This returns false until putSmsStatus has run at least once.
        return preferences.getBoolean(SMS_STATUS, false);
    }
}
