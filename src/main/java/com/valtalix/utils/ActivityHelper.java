package com.valtalix.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts screens from the given activity.
 */
public class ActivityHelper {

    private final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts the screen of target's class (target is only a marker instance) and, when
     * finishCurrent, closes the current one.
     */
    public void callActivity(Activity target, boolean finishCurrent) {
        activity.startActivity(new Intent(activity, target.getClass()));
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (finishCurrent)
            activity.finish();
    }

    public void startActivity(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
