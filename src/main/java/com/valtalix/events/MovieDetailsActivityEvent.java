/*
 * Carries the movie and theater ids for a movie-details view, with an optional reserved flag.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;

public class MovieDetailsActivityEvent {
    @SerializedName("movie_id")
    private String movie_id;

    @SerializedName("theater_id")
    private String theater_id;

    /**
     * isReserved has no SerializedName key, so Gson maps it by its field name.
     */
    private boolean isReserved;

    /**
     * Leaves isReserved at the boolean default false, the same result as passing false to the
     * three-argument constructor.
     */
    public MovieDetailsActivityEvent(String movie_id, String theater_id) {
        this.movie_id = movie_id;
        this.theater_id = theater_id;
    }

    public MovieDetailsActivityEvent(String movie_id, String theater_id, boolean isReserved) {
        this.movie_id = movie_id;
        this.theater_id = theater_id;
        this.isReserved = isReserved;
    }

    public boolean isReserved() {
        return isReserved;
    }

    public String getMovieId() {
        return movie_id;
    }

    public String getTheaterId() {
        return theater_id;
    }
}
