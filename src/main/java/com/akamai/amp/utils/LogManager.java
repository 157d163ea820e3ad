package com.akamai.amp.utils;

import android.util.Log;

/**
 * The player library's logging: messages go to logcat under the caller's tag.
 */
public class LogManager {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
