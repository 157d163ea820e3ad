package com.valtalix.interfaces;

import com.valtalix.view.activities.splash.model.theater.TheaterData;

/**
 * The cinema chosen in QuickBuyCinemaItemAdapter.
 */
public interface QuickBuyCinemaItemCallback {
    void onCinemaSelected(TheaterData theaterData);
}
