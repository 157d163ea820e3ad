package com.valtalix.view.shoor_update.countries;

import com.valtalix.view.shoor_update.countries.model.CountriesData;

/**
 * The country picked in CountriesFragment.
 */
public interface CountriesCallback {
    void onCountrySelected(CountriesData countriesData);
}
