package com.valtalix.classes.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Google analytics: screen start/stop and page visits. No analytics server is reached: they are logged.
 */
public class GoogleAnalytics {

    private static final String TAG = "GoogleAnalytics";

    public GoogleAnalytics(Context context) {
    }

    public void reportActivityStart(Activity activity) {
        Log.d(TAG, "start " + activity.getClass().getSimpleName());
    }

    public void reportActivityStop(Activity activity) {
        Log.d(TAG, "stop " + activity.getClass().getSimpleName());
    }

    public void pageVisitEvent(String page) {
        Log.d(TAG, "page " + page);
    }
}
