package com.valtalix.view.fragments.home.cinemas.view;

import com.valtalix.view.fragments.home.cinemas.model.Cinema;
import com.valtalix.view.fragments.home.cinemas.model.NearbyCinemasResponse;
import com.valtalix.view.interfaces.standard.BaseView;

import java.util.ArrayList;

import retrofit2.Response;

import rx.Observable;

/**
 * Coordinates, radius and unit are passed as strings. Results arrive as a Retrofit Response inside
 * an Observable, so callers can check the HTTP status before reading the body.
 */
public interface CinemaView extends CinemasListView, BaseView {

    /**
     * On fetch nearby cinemas
     *
     * @return Observable
     */
    Observable<Response<NearbyCinemasResponse>> getNearbyCinemas(String latitude, String longitude, String radius, String unit, String authorization);

    /**
     * On fetch nearby cinemas success response
     *
     * @param nearbyCinemas ArrayList of cinema
     */
    void onNearbyCinemas(ArrayList<Cinema> nearbyCinemas);

    /**
     * On fetch preferred cinema success response
     *
     * @param preferredCinemaIds List of Ids
     */
    void onPreferredCinemas(ArrayList<String> preferredCinemaIds);
}
