/*
 * Exposes a movie id that Gson fills from the key movie_id; no constructor or setter sets it.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;

public class ReviewMovieEvent {
    @SerializedName("movie_id")
    private String movie_id;

    public String getMovieId() {
        return movie_id;
    }
}
