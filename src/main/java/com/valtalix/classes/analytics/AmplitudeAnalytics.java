package com.valtalix.classes.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Amplitude analytics: events by code (1 app open, 3 register, 7 PIN attempt, 29 Facebook login, 67 About),
 * the user id and user properties (14 mobile). No analytics server is reached: they are logged.
 */
public class AmplitudeAnalytics {

    private static final String TAG = "AmplitudeAnalytics";

    public AmplitudeAnalytics(Context context) {
    }

    public void sendEvent(int event) {
        Log.d(TAG, "event " + event);
    }

    public void setUserId(String userId) {
        Log.d(TAG, "user " + userId);
    }

    public void setUserId(String userId, String deviceId) {
        Log.d(TAG, "user " + userId + " on device " + deviceId);
    }

    public void setUserProperty(int property, String value) {
        Log.d(TAG, "property " + property + " = " + value);
    }
}
