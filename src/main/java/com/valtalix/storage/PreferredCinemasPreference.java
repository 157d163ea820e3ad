/*
 * Saves the ids of the cinemas the user filters on in the private "preferred_cinemas"
 * SharedPreferences file, all under one string-set key.
 */
package com.valtalix.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * The ids of the cinemas the user filters on.
 */
public class PreferredCinemasPreference {

    /**
     * The single key the whole id list is stored under, so each save replaces the previous list.
     */
    private static final String FILTERED = "filtered_preferred_cinemas";

    private final SharedPreferences preferences;

    public PreferredCinemasPreference(Context context) {
        preferences = context.getSharedPreferences("preferred_cinemas", Context.MODE_PRIVATE);
    }

    public void setFilteredPreferredCinemas(ArrayList<String> cinemaIds) {
        // LinkedHashSet drops duplicates, e.g. ["3","5","3"] is stored as {"3","5"}; cinemaIds
        // must not be null, and apply() writes in the background.
        preferences.edit().putStringSet(FILTERED, new LinkedHashSet<>(cinemaIds)).apply();
    }
}
