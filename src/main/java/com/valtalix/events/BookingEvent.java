/*
 * Pairs a movie id with a theater id in one event; both are plain strings stored as given, with no
 * check for null or empty values, and they cannot change after construction.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;

public class BookingEvent {
    @SerializedName("movie_id")
    private String movie_id;

    @SerializedName("theater_id")
    private String theater_id;

    public BookingEvent(String movie_id, String theater_id) {
        this.movie_id = movie_id;
        this.theater_id = theater_id;
    }

    public String getMovieId() {
        return movie_id;
    }

    public String getTheaterId() {
        return theater_id;
    }
}
