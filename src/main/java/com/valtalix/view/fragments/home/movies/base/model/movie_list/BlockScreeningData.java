package com.valtalix.view.fragments.home.movies.base.model.movie_list;

/**
 * A block-screening row (BlockScreeningEvent). Gson model; no screen in this tree reads its fields yet.
 */
public class BlockScreeningData {
}
