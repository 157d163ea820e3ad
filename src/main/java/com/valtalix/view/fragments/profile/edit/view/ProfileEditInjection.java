/*
 * Builds a ProfileEditFragment_MembersInjector by hand from the app graph and the fragment's
 * activity, then injects the fragment with it. Graph services are passed as method references. The
 * presenters, helpers and dialogs are lambdas that capture this fragment and its activity.
 */
package com.valtalix.view.fragments.profile.edit.view;

import android.app.Activity;

import com.valtalix.di.AppGraph;
import com.valtalix.dialog.ErrorDialog;
import com.valtalix.dialog.NoInternetDialog;
import com.valtalix.dialog.SuccessDialog;
import com.valtalix.utils.ActivityHelper;
import com.valtalix.utils.KeyboardHelper;
import com.valtalix.view.fragments.profile.edit.presenter.ProfileEditPresenter;
import com.valtalix.view.fragments.profile.edit.presenter.ProfileEditViewPresenter;

/**
 * Fills a ProfileEditFragment through its _MembersInjector (registered in ValtalixApplication).
 */
public final class ProfileEditInjection {

    public static void inject(AppGraph graph, ProfileEditFragment fragment) {
        // Read once, before the lambdas are built, so every activity-based member shares this one
        // Activity. getActivity() is null until the fragment is attached, so this must run after
        // attach.
        Activity activity = fragment.getActivity();
        // The argument order must match the injector's constructor. Each "() -> new ..." lambda
        // creates a fresh object each time it is called, so the presenters, helpers and dialogs
        // belong to this fragment alone.
        new ProfileEditFragment_MembersInjector(graph::ottApiService, graph::context, () -> activity, graph::googleAnalytics,
                () -> new ProfileEditPresenter(fragment), () -> new ProfileEditViewPresenter(fragment), graph::userHelper,
                () -> new ActivityHelper(activity), () -> new KeyboardHelper(activity), () -> new ErrorDialog(activity, fragment),
                () -> new NoInternetDialog(activity, fragment), () -> new SuccessDialog(activity, fragment)).injectMembers(fragment);
    }
}
