package com.valtalix.view.fragments.home.movies.base.model.movie_list;

/**
 * A movie poster row (ComingSoonEvent, NowShowingEvent). Gson model; no screen in this tree reads its fields yet.
 */
public class MoviePosterData {
}
