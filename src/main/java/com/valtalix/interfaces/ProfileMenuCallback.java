/*
 * Each profile menu action has its own method; onProfileClick receives the activity, and
 * onSmsSwitch receives the switch's new state.
 */
package com.valtalix.interfaces;

import android.app.Activity;

/**
 * Profile menu rows (ProfileMenuItemAdapter).
 */
public interface ProfileMenuCallback {
    void goToPlayStore();

    void goToFAQs();

    void onLogout();

    void onDeviceManagement();

    void onProfileClick(Activity activity);

    void onSmsSwitch(boolean isChecked);
}
