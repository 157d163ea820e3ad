package com.valtalix.view.fragments.profile.menu.base.view;

import android.app.Activity;

/**
 * Opens the screen a profile-menu row names.
 */
public interface ProfileMenuFragmentView {

    void callScreen(Activity activity);
}
