/*
 * Gson-mapped movie nested in a plain-movie watchlist entry: title, poster, duration, release
 * date, showing flag and advisory rating, each returned as stored.
 */
package com.valtalix.view.shoor_update.watch_list.model;

import com.google.gson.annotations.SerializedName;

/**
 * The movie of a plain-movie watchlist entry; is_showing is 0 while not yet showing.
 */
public class ShoorWatchlistMovie {

    @SerializedName("canonical_title")
    private String canonical_title;

    @SerializedName("poster")
    private String poster;

    /**
     * A string, unlike the integer runtime of the stream-shaped entries, so it is displayed or
     * parsed by the caller.
     */
    @SerializedName("duration")
    private String duration;

    @SerializedName("release_date")
    private String release_date;

    @SerializedName("is_showing")
    private int is_showing;

    @SerializedName("advisory_rating")
    private String advisory_rating;

    public String getCanonicalTitle() {
        return canonical_title;
    }

    public String getPoster() {
        return poster;
    }

    public String getDuration() {
        return duration;
    }

    public String getReleaseDate() {
        return release_date;
    }

    /**
     * Despite its name it returns the raw int rather than a boolean, so callers compare it with 0.
     */
    public int isShowing() {
        return is_showing;
    }

    public String getAdvisoryRating() {
        return advisory_rating;
    }
}
