/*
 * Builds a plain ListView from R.array.splash_countries. Each entry is parsed into a CountriesData
 * object, and its name and area code become one row. The two lists are filled in the same loop, so
 * a tapped row's position indexes the matching country.
 */
package com.valtalix.view.shoor_update.countries;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valtalix.R;
import com.valtalix.view.shoor_update.countries.model.CountriesData;

import java.util.ArrayList;

/**
 * Country picker for the mobile field: a list of the countries the app serves. A tap hands the
 * country to the callback and closes the picker.
 */
public class CountriesFragment extends DialogFragment {

    /**
     * Must be non-null: the tap handler calls it without a check.
     */
    private final CountriesCallback callback;

    public CountriesFragment(CountriesCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final ArrayList<CountriesData> countries = new ArrayList<>();
        final ArrayList<String> rows = new ArrayList<>();
        // Each entry needs at least three "|"-separated parts, because CountriesData.parse reads
        // parts[2] and throws otherwise.
        for (String entry : getResources().getStringArray(R.array.splash_countries)) {
            CountriesData country = CountriesData.parse(entry);
            countries.add(country);
            // Two spaces separate name and code; for example, the entry "XX|Example|+00|" shows as
            // "Example  +00".
            rows.add(country.getName() + "  " + country.getAreaCode());
        }
        ListView listView = new ListView(inflater.getContext());
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The position maps straight into countries because rows was filled in the same order.
            callback.onCountrySelected(countries.get(position));
            dismiss();
        });
        return listView;
    }
}
