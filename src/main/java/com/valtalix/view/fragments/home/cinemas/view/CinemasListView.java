package com.valtalix.view.fragments.home.cinemas.view;

/**
 * The cinema list part of the cinema screens; no method of its own is called yet.
 */
public interface CinemasListView {
}
