/*
 * Declares how the profile menu screen's dependencies are built. The fragment itself is bound as
 * both its view interface and its confirmation callback, so the presenter and the confirmation
 * dialog both call back into that one fragment. The other providers build a new object from the
 * Activity or Context each time they are asked.
 */
package com.valtalix.view.fragments.profile.menu.base.dagger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valtalix.dialog.ConfirmationDialog;
import com.valtalix.interfaces.ConfirmationCallback;
import com.valtalix.service.web_socket.device_management.DeviceManagementSocketService;
import com.valtalix.storage.PreferredCinemasPreference;
import com.valtalix.view.fragments.profile.menu.base.presenter.ProfileMenuPresenter;
import com.valtalix.view.fragments.profile.menu.base.view.ProfileMenuFragment;
import com.valtalix.view.fragments.profile.menu.base.view.ProfileMenuFragmentView;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class ProfileMenuFragmentModule {

    @Binds
    abstract ConfirmationCallback provideConfirmationCallback(ProfileMenuFragment profileMenuFragment);

    @Binds
    abstract ProfileMenuFragmentView provideProfileMenuFragmentView(ProfileMenuFragment profileMenuFragment);

    @Provides
    static ProfileMenuPresenter provideProfileMenuPresenter(ProfileMenuFragmentView profileMenuFragmentView) {
        return new ProfileMenuPresenter(profileMenuFragmentView);
    }


    @Provides
    static ConfirmationDialog provideConfirmationDialog(Activity activity, ConfirmationCallback callback) {
        return new ConfirmationDialog(activity, callback);
    }

    @Provides
    static PreferredCinemasPreference providePreferredCinemasPreference(Context context) {
        return new PreferredCinemasPreference(context);
    }
    /**
     * This binding has no qualifier, so every plain Intent requested where this module is
     * installed is the one aimed at DeviceManagementSocketService.
     */
    @Provides
    static Intent provideIntent(Activity activity) {
        return new Intent(activity, DeviceManagementSocketService.class);
    }
}
