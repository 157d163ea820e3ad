package com.valtalix.classes.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Optimise (install/launch attribution). No analytics server is reached: the start is logged.
 */
public class OptimiseAnalytics {

    public OptimiseAnalytics(Context context) {
    }

    public void start() {
        Log.d("OptimiseAnalytics", "start");
    }
}
