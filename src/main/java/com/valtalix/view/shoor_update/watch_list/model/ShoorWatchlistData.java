/*
 * Gson-mapped watchlist entry that holds two shapes in one class: a nested ShoorWatchlistMovie,
 * and a flat set of stream-like fields that share ImagePath and Availability with Stream. The
 * getters return fields as stored and never check which shape is filled, so a caller has to branch
 * on getId() before choosing which fields to read.
 */
package com.valtalix.view.shoor_update.watch_list.model;

import com.google.gson.annotations.SerializedName;
import com.valtalix.view.shoor_update.stream.model.Availability;
import com.valtalix.view.shoor_update.stream.model.ImagePath;

/**
 * A watchlist entry: a null id marks a plain movie (data in movie, matched by movie_id), otherwise
 * a stream item with its own fields.
 */
public class ShoorWatchlistData {

    @SerializedName("id")
    private String id;

    /**
     * In the plain-movie shape this is the key for matching, since id is null there.
     */
    @SerializedName("movie_id")
    private String movie_id;

    @SerializedName("movie")
    private ShoorWatchlistMovie movie;

    @SerializedName("title")
    private String title;

    /**
     * The same ImagePath type Stream uses, so poster handling can be shared.
     */
    @SerializedName("image_path")
    private ImagePath image_path;

    /**
     * Left at 0 when missing, as in the plain-movie shape, where the length is in the movie's
     * duration.
     */
    @SerializedName("runtime")
    private int runtime;

    @SerializedName("rating")
    private String rating;

    @SerializedName("content_type")
    private String content_type;

    @SerializedName("cp_id")
    private String cp_id;

    /**
     * Null when the key is missing; callers must check it before reading live or category.
     */
    @SerializedName("availability")
    private Availability availability;

    public String getId() {
        return id;
    }

    public String getMovieId() {
        return movie_id;
    }

    public ShoorWatchlistMovie getMovie() {
        return movie;
    }

    public String getTitle() {
        return title;
    }

    public ImagePath getImagePath() {
        return image_path;
    }

    public int getRuntime() {
        return runtime;
    }

    public String getRating() {
        return rating;
    }

    public String getContentType() {
        return content_type;
    }

    public String getCpId() {
        return cp_id;
    }

    public Availability getAvailability() {
        return availability;
    }
}
