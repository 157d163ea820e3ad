package com.valtalix.view.fragments.base_fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.android.HasAndroidInjector;

/**
 * Base of the app's fragments: injected on attach (before onCreateView) by the host activity's
 * fragment injector, or the application's when the host has none.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onAttach(Context context) {
        Object host = getActivity();
        if (!(host instanceof HasAndroidInjector) || ((HasAndroidInjector) host).androidInjector() == null)
            host = getActivity().getApplication();
        ((HasAndroidInjector) host).androidInjector().inject(this);
        super.onAttach(context);
    }
}
