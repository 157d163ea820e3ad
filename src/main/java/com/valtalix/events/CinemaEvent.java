/*
 * Carries a list of TheaterData under the JSON key cinemas; the getter returns the stored list
 * itself, so a null argument comes back as null.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;
import com.valtalix.view.activities.splash.model.theater.TheaterData;

import java.util.ArrayList;

public class CinemaEvent {
    @SerializedName("cinemas")
    private ArrayList<TheaterData> cinemas;

    public CinemaEvent(ArrayList<TheaterData> cinemas) {
        this.cinemas = cinemas;
    }

    public ArrayList<TheaterData> getCinemas() {
        return cinemas;
    }
}
