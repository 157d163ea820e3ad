/*
 * Sets each injected field of ProfileMenuFragment directly. Shared services come from the graph;
 * the presenter, confirmation dialog, preference and service intent are built through the module's
 * factories. The fragment must already be attached, since every activity-based member comes from
 * getActivity().
 */
package com.valtalix.view.fragments.profile.menu.base.view;

import android.app.Activity;

import com.valtalix.di.AppGraph;
import com.valtalix.utils.ActivityHelper;
import com.valtalix.view.fragments.profile.menu.base.dagger.ProfileMenuFragmentModule_ProvideConfirmationDialogFactory;
import com.valtalix.view.fragments.profile.menu.base.dagger.ProfileMenuFragmentModule_ProvideIntentFactory;
import com.valtalix.view.fragments.profile.menu.base.dagger.ProfileMenuFragmentModule_ProvidePreferredCinemasPreferenceFactory;
import com.valtalix.view.fragments.profile.menu.base.dagger.ProfileMenuFragmentModule_ProvideProfileMenuPresenterFactory;

/**
 * Fills a ProfileMenuFragment from the app graph and ProfileMenuFragmentModule (registered in
 * ValtalixApplication).
 */
public final class ProfileMenuInjection {

    public static void inject(AppGraph graph, ProfileMenuFragment fragment) {
        Activity activity = fragment.getActivity();
        fragment.activity = activity;
        // The activity, not the graph's application context, serves as context here, so the
        // recycler's layout manager is tied to the activity.
        fragment.context = activity;
        fragment.eventBus = graph.eventBus();
        fragment.userHelper = graph.userHelper();
        fragment.activityHelper = new ActivityHelper(activity);
        fragment.notificationPreference = graph.notificationPreference();
        fragment.profileMenuPresenter = new ProfileMenuFragmentModule_ProvideProfileMenuPresenterFactory(() -> fragment).get();
        // The fragment is passed as the dialog's callback, which is how onConfirm runs after
        // sign-out is confirmed.
        fragment.confirmationDialog = new ProfileMenuFragmentModule_ProvideConfirmationDialogFactory(() -> activity, () -> fragment).get();
        fragment.preferredCinemasPreference = new ProfileMenuFragmentModule_ProvidePreferredCinemasPreferenceFactory(graph::context).get();
        // onConfirm later passes this same Intent object to stopService.
        fragment.intent = new ProfileMenuFragmentModule_ProvideIntentFactory(() -> activity).get();
    }
}
