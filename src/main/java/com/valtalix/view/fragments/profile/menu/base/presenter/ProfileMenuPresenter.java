package com.valtalix.view.fragments.profile.menu.base.presenter;

import android.app.Activity;

import com.valtalix.view.fragments.profile.menu.base.view.ProfileMenuFragmentView;

public class ProfileMenuPresenter {
    private ProfileMenuFragmentView view;

    public ProfileMenuPresenter(ProfileMenuFragmentView view) {
        this.view = view;
    }

    /**
     * ProfileMenuItemAdapter reports every tap, passing a plain Activity for the rows that open no
     * screen of their own (FAQs, Sign Out, Manage Devices, Rate our App); only a real screen opens.
     */
    public void checkProfileClick(Activity activity) {
        if (view != null && activity != null && activity.getClass() != Activity.class)
            view.callScreen(activity);
    }
}
