package com.valtalix.utils;

import android.content.Context;

/**
 * Preferred-cinema helper the splash screen is given; no method of it is called yet.
 */
public class PreferredCinemaHelper {

    private final Context context;

    public PreferredCinemaHelper(Context context) {
        this.context = context;
    }
}
