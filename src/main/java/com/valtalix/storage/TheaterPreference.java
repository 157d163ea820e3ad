package com.valtalix.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Theater settings the splash screen is given; no method of it is called yet.
 */
public class TheaterPreference {

    private final SharedPreferences preferences;

    public TheaterPreference(Context context) {
        preferences = context.getSharedPreferences("theater", Context.MODE_PRIVATE);
    }
}
