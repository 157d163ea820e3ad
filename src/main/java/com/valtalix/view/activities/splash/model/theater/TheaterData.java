package com.valtalix.view.activities.splash.model.theater;

import com.google.gson.annotations.SerializedName;

/**
 * A theater (cinema) as the API lists it (CinemaEvent, QuickBuyCinemaItemAdapter).
 */
public class TheaterData {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
