package com.valtalix.utils;

import android.content.Context;

/**
 * App-wide helper the splash screen is given; no method of it is called yet.
 */
public class ApplicationHelper {

    private final Context context;

    public ApplicationHelper(Context context) {
        this.context = context;
    }
}
