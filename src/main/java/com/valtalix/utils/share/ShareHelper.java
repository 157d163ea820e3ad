/*
 * Builds a plain-text send intent aimed at the package in FACEBOOK_PACKAGE from a FacebookShare's
 * title, message and URL, then starts it for a result or reports through the callback that the app
 * is missing.
 */
package com.valtalix.utils.share;

import android.app.Activity;
import android.content.Intent;

import com.valtalix.interfaces.ShareHelperCallback;
import com.valtalix.model.share.FacebookShare;
import com.valtalix.model.share.Share;

/**
 * Shares through the Facebook app (an ACTION_SEND to its package). The result comes back to the
 * activity's onActivityResult with request code REQUEST_FACEBOOK_SHARE.
 */
public class ShareHelper {
    /**
     * onActivityResult must compare against this code to pick out the share's result.
     */
    public static final int REQUEST_FACEBOOK_SHARE = 8;
    static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    private Activity activity;
    private ShareHelperCallback callback;

    public ShareHelper(Activity activity, ShareHelperCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void shareViaFacebook(FacebookShare facebookShare) {
        Share share = facebookShare.getShare();
        // The subject is the title, and the body is the message and URL joined by one space, e.g.
        // "Watch now" and the link give "Watch now <link>".
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(FACEBOOK_PACKAGE)
                .putExtra(Intent.EXTRA_SUBJECT, share.getTitle())
                .putExtra(Intent.EXTRA_TEXT, share.getMessage() + " " + share.getUrl());
        // resolveActivity is null when no installed activity in that package handles the intent;
        // starting it anyway would throw, so the callback gets an error text instead.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            callback.onShareError("Please install the Facebook app to share.");
        } else {
            activity.startActivityForResult(intent, REQUEST_FACEBOOK_SHARE);
        }
    }
}
