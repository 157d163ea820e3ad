package com.valtalix.view.fragments.home.cinemas.model;

/**
 * A cinema on the map/list (CinemaView, CinemaFragmentView). Gson model; no screen in this tree reads its fields yet.
 */
public class Cinema {
}
