package com.valtalix.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The rate-the-app prompt state of the tickets screen; no method of it is called yet.
 */
public class RatingPreference {

    private final SharedPreferences preferences;

    public RatingPreference(Context context) {
        preferences = context.getSharedPreferences("rating", Context.MODE_PRIVATE);
    }
}
