package com.valtalix.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Small views for movie details.
 */
public class MovieDetailsHelper {

    private final Context context;

    public MovieDetailsHelper(Context context) {
        this.context = context;
    }

    /**
     * A small badge with the advisory rating code (G, PG, R-13 ...): green for G, amber for PG,
     * red for the restricted ones.
     */
    public View createAdvisoryRatingSmall(String rating) {
        TextView view = new TextView(context);
        view.setText(rating);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(8, 2, 8, 2);
        int color = Color.rgb(0xC6, 0x28, 0x28);
        if ("G".equalsIgnoreCase(rating))
            color = Color.rgb(0x2E, 0x7D, 0x32);
        else if (rating != null && rating.toUpperCase().startsWith("PG"))
            color = Color.rgb(0xE6, 0x8A, 0x00);
        view.setBackgroundColor(color);
        return view;
    }
}
