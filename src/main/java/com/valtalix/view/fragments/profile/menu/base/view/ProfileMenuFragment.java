/*
 * Builds the profile menu list from a string array and handles its callbacks. Row taps pass
 * through ProfileMenuPresenter, which calls back callScreen only for real screens. Sign out first
 * asks for confirmation. onConfirm then clears the session and the preferred-cinema filter, stops
 * the device-management service and restarts the app at the splash screen with a fresh task. Every
 * injected field is set directly by ProfileMenuInjection.
 */
package com.valtalix.view.fragments.profile.menu.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtalix.R;
import com.valtalix.adapter.ProfileMenuItemAdapter;
import com.valtalix.dialog.ConfirmationDialog;
import com.valtalix.events.WebViewEvent;
import com.valtalix.interfaces.ConfirmationCallback;
import com.valtalix.interfaces.ProfileMenuCallback;
import com.valtalix.storage.NotificationPreference;
import com.valtalix.storage.PreferredCinemasPreference;
import com.valtalix.utils.ActivityHelper;
import com.valtalix.utils.UserHelper;
import com.valtalix.view.activities.splash.view.SplashActivity;
import com.valtalix.view.activities.web_view.view.WebViewActivity;
import com.valtalix.view.fragments.base_fragment.BaseFragment;
import com.valtalix.view.fragments.profile.edit.view.ProfileEditFragment;
import com.valtalix.view.fragments.profile.menu.base.presenter.ProfileMenuPresenter;
import com.valtalix.view.shoor_update.device_management.DeviceManagementActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The profile menu: one row per label of R.array.profile_menu_items, and the way to the profile
 * form.
 */
public class ProfileMenuFragment extends BaseFragment implements ProfileMenuFragmentView, ConfirmationCallback, ProfileMenuCallback {
    /**
     * Opened with ACTION_VIEW, so whichever installed app handles the link shows the listing.
     */
    static final String PLAY_STORE = "https://play.google.com/store/apps/details?id=com.valtalix";
    /**
     * Never opened directly; it reaches WebViewActivity as a sticky WebViewEvent in goToFAQs.
     */
    static final String FAQ = "https://www.company.example/iframe/page/faq";

    /**
     * Holds the same object as context; ProfileMenuInjection sets both to the fragment's activity.
     */
    @Inject
    Activity activity;
    @Inject
    Context context;
    @Inject
    EventBus eventBus;
    @Inject
    UserHelper userHelper;
    @Inject
    ActivityHelper activityHelper;
    @Inject
    NotificationPreference notificationPreference;
    @Inject
    ProfileMenuPresenter profileMenuPresenter;
    @Inject
    ConfirmationDialog confirmationDialog;
    @Inject
    PreferredCinemasPreference preferredCinemasPreference;
    /**
     * Targets DeviceManagementSocketService (ProfileMenuFragmentModule).
     */
    @Inject
    Intent intent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_menu, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives this fragment as its ProfileMenuCallback, so its callbacks land in
        // the overrides below.
        recyclerView.setAdapter(new ProfileMenuItemAdapter(getResources().getStringArray(R.array.profile_menu_items), this));
        view.findViewById(R.id.buttonEditProfile).setOnClickListener(v -> onEditProfile());
        return view;
    }

    /**
     * Reached only from the button's click listener, which exists only once onCreateView has
     * returned, so getView() is non-null here.
     */
    private void onEditProfile() {
        // The form takes this fragment's place in the host's container; back returns here.
        getParentFragmentManager().beginTransaction()
                .replace(((View) getView().getParent()).getId(), new ProfileEditFragment())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void goToPlayStore() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE)));
    }

    @Override
    public void goToFAQs() {
        // Posted sticky and before the activity starts, so a subscriber that registers after
        // starting still receives the URL.
        eventBus.postSticky(new WebViewEvent(FAQ));
        activityHelper.callActivity(new WebViewActivity(), false);
    }

    @Override
    public void onLogout() {
        // The dialog was built with this fragment as its ConfirmationCallback, so a confirmation
        // arrives at onConfirm.
        confirmationDialog.show(getString(R.string.profile_sign_out_confirm));
    }

    @Override
    public void onConfirm() {
        userHelper.logout();
        // An empty list, not null, resets the filtered preferred cinemas before the next account
        // signs in.
        preferredCinemasPreference.setFilteredPreferredCinemas(new ArrayList<>());
        // Uses the same Intent object ProfileMenuInjection built from the activity, which targets
        // the device-management service.
        activity.stopService(intent);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return to a
        // signed-in screen. The finish() below ends this activity as well.
        startActivity(new Intent(activity, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    @Override
    public void onDeviceManagement() {
        // DeviceManagementActivity reads the account id from this "user_id" extra.
        startActivity(new Intent(activity, DeviceManagementActivity.class).putExtra("user_id", userHelper.getUserId()));
    }

    @Override
    public void onProfileClick(Activity activity) {
        // The parameter shadows the injected activity field and names the row's target. The
        // presenter drops plain Activity placeholders before it calls callScreen.
        profileMenuPresenter.checkProfileClick(activity);
    }

    @Override
    public void callScreen(Activity activity) {
        activityHelper.callActivity(activity, false);
    }

    @Override
    public void onSmsSwitch(boolean isChecked) {
        // Stores the switch's new state on every toggle.
        notificationPreference.putSmsStatus(isChecked);
    }
}
