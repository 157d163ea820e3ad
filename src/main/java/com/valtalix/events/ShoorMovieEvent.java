/*
 * Exposes one string that Gson fills from the JSON key movie; it has no constructor argument or
 * setter.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;

public class ShoorMovieEvent {

    @SerializedName("movie")
    private String movie;

    public String getMovie() {
        return movie;
    }

}
