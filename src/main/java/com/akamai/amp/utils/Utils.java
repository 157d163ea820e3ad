/*
 * Small device and app helpers for the player: the platform class, the app name and version, a
 * device line for logs, detaching a view, date differences, and a check that a module's version
 * string equals SDK_VERSION.
 */
package com.akamai.amp.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class Utils {

    public static final String SDK_VERSION = "9.6.0";
    private static final String TAG = "Utils";

    public static <T> T requireNonNull(T object) {
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }

    /**
     * Device class for the usage beacon: "tv", "tablet" or "phone".
     */
    public static String getPlatform(Context context) {
        // Only the UI-mode type bits count, so a television in night mode still reports tv.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        if (uiMode == Configuration.UI_MODE_TYPE_TELEVISION) {
            return "tv";
        }
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // SCREENLAYOUT_SIZE_LARGE and XLARGE give tablet; small, normal and undefined sizes give
        // phone.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "tablet" : "phone";
    }

    public static String getApplicationName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getApplicationVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Null when the package manager does not know this package, so callers must handle
            // null.
            return null;
        }
    }

    public static String getDeviceInfo() {
        return "Device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")";
    }

    public static void tryRemoveFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // A view without a parent, or whose parent is not a ViewGroup, is left where it is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * Negative when to is before from; the conversion truncates, so 90,000 ms gives 1 in MINUTES.
     */
    public static long getDateDiff(Date from, Date to, TimeUnit unit) {
        return unit.convert(to.getTime() - from.getTime(), TimeUnit.MILLISECONDS);
    }

    public static void checkModuleVersion(String tag, String version) {
        // A mismatch, including a null version, is only logged, never thrown.
        if (!SDK_VERSION.equals(version)) {
            LogManager.error(TAG, tag + " version " + version + " does not match the SDK version " + SDK_VERSION);
        }
    }
}
