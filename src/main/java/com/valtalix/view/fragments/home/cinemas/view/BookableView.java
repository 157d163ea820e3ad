package com.valtalix.view.fragments.home.cinemas.view;

/**
 * Extended by CinemaFragmentView, so every cinema fragment view must also provide
 * setBookableButton.
 */
public interface BookableView {

    /**
     * Set bookable button
     */
    void setBookableButton();
}
