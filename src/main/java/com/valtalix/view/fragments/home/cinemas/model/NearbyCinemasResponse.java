package com.valtalix.view.fragments.home.cinemas.model;

/**
 * Body of the nearby-cinemas call (CinemaView contract). Gson model; no screen in this tree reads its fields yet.
 */
public class NearbyCinemasResponse {
}
