package com.valtalix.events;

import com.google.gson.annotations.SerializedName;
import com.valtalix.view.fragments.home.movies.base.model.movie_list.MoviePosterData;

import java.util.ArrayList;

/**
 * Same shape and JSON key as ComingSoonEvent; only the class tells the two apart.
 */
public class NowShowingEvent {

    @SerializedName("movie_poster")
    private ArrayList<MoviePosterData> movie_poster;

    public NowShowingEvent(ArrayList<MoviePosterData> movie_poster) {
        this.movie_poster = movie_poster;
    }

    public ArrayList<MoviePosterData> getMoviePoster() {
        return movie_poster;
    }

}
