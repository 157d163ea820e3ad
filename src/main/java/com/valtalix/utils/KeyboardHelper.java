/*
 * Shows and hides the soft keyboard through the activity's InputMethodManager, looked up anew on
 * each call.
 */
package com.valtalix.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardHelper {

    private final Activity activity;

    public KeyboardHelper(Activity activity) {
        this.activity = activity;
    }

    public void hideKeyboard(View view) {
        // getSystemService can return null, so both methods check the manager before using it.
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the window token of a view in the window; a null view makes this a no-op.
        if (manager != null && view != null)
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard() {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, so it shows the keyboard only while
        // it is hidden.
        if (manager != null)
            manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
