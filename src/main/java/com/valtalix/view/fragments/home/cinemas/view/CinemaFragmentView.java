package com.valtalix.view.fragments.home.cinemas.view;

import com.google.android.gms.maps.model.MarkerOptions;
import com.valtalix.presenter.user.UserView;
import com.valtalix.view.fragments.home.cinemas.model.Cinema;
import com.valtalix.view.interfaces.PermissionView;

import java.util.ArrayList;

/**
 * Implementers must supply every method of UserView, BookableView, CinemasListView and
 * PermissionView as well as the map, location and bottom-sheet callbacks below. Markers are passed
 * as Google Maps MarkerOptions, so implementers of this view depend on the Maps SDK types.
 */
public interface CinemaFragmentView extends UserView, BookableView, CinemasListView, PermissionView {

    /**
     * Sets all cinemas button
     */
    void setAllCinemasButton();

    /**
     * Request location updates
     */
    void onRequestLocationUpdates();

    /**
     * Remove location updates
     */
    void onRemoveLocationUpdates();

    /**
     * Execute when My Location layer is enabled
     */
    void onSetMyLocationEnabledGranted();

    /**
     * On expanded bottom sheet
     */
    void onExpanded();

    /**
     * On collapsed bottom sheet
     */
    void onCollapsed();

    /**
     * Update preferred cinema
     * @param currentCinema cinema
     */
    void updatePreferredCinema(Cinema currentCinema);

    /**
     * Plot Cinema on Maps
     *
     * @param marker detail
     */
    void plotCinema(MarkerOptions marker);

    /**
     * Display Markers on Maps
     * @param cinemas list
     */
    void displayCinemas(ArrayList<Cinema> cinemas);

    /**
     * Update list
     */
    void updateAdapter();

    /**
     * Called when there is no search result
     */
    void onNoSearchResult();

    /**
     * Called when user clicks the marker
     * @param cinema cinema clicked
     */
    void onMapWindowClick(Cinema cinema);
}
