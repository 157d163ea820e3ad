package com.valtalix.view.fragments.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valtalix.R;
import com.valtalix.events.WebViewEvent;
import com.valtalix.model.user.user_data.UserData;
import com.valtalix.service.web_socket.device_management.DeviceManagementSocketService;
import com.valtalix.storage.NotificationPreference;
import com.valtalix.utils.UserHelper;
import com.valtalix.view.activities.profile.menu.about_gmovies.view.AboutGMoviesActivity;
import com.valtalix.view.activities.profile.menu.change_pin.view.ChangePinActivity;
import com.valtalix.view.activities.profile.menu.contact_us.view.ContactUsActivity;
import com.valtalix.view.activities.profile.menu.messages.view.MessageActivity;
import com.valtalix.view.activities.profile.menu.my_reviews.view.MyReviewsActivity;
import com.valtalix.view.activities.profile.menu.my_saved_cards.view.MySavedCardsActivity;
import com.valtalix.view.activities.splash.view.SplashActivity;
import com.valtalix.view.activities.web_view.view.WebViewActivity;
import com.valtalix.view.fragments.profile.edit.view.ProfileEditFragment;
import com.valtalix.view.shoor_update.DashboardActivity;
import com.valtalix.view.shoor_update.device_management.DeviceManagementActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Dashboard's profile menu: each row opens its target, the SMS switch stores its flag, and
 * Sign Out asks first, then signs out to the splash screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileMenuFragmentTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private DashboardActivity activity;

    @Before
    public void setUp() {
        new UserHelper(app).login(new Gson().fromJson("{\"lb_id\":\"1001\"}", UserData.class));
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        activity.findViewById(R.id.button_dashboard_profile).performClick();
        idle();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The row with this label, bound as the list binds it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private View row(String label) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            if (((TextView) holder.itemView.findViewById(R.id.textViewTitle)).getText().toString().equals(label))
                return holder.itemView;
        }
        throw new AssertionError("no row " + label);
    }

    private Intent tap(String label) {
        row(label).findViewById(R.id.layoutParent).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNull("only one screen opens", shadowOf(activity).getNextStartedActivity());
        return next;
    }

    @Test
    public void rowsOpenTheirTargets() {
        Class<?>[] screens = {MyReviewsActivity.class, MySavedCardsActivity.class, MessageActivity.class, ChangePinActivity.class,
                ContactUsActivity.class, AboutGMoviesActivity.class};
        String[] labels = {"My Reviews", "Saved Cards", "Messages", "Change PIN", "Customer Support", "About Us"};
        for (int i = 0; i < labels.length; i++)
            assertEquals(screens[i].getName(), tap(labels[i]).getComponent().getClassName());

        assertEquals(WebViewActivity.class.getName(), tap("FAQs").getComponent().getClassName());
        assertEquals("https://www.company.example/iframe/page/faq", EventBus.getDefault().getStickyEvent(WebViewEvent.class).getUrl());

        Intent devices = tap("Manage Devices");
        assertEquals(DeviceManagementActivity.class.getName(), devices.getComponent().getClassName());
        assertEquals("1001", devices.getStringExtra("user_id"));

        Intent store = tap("Rate our App");
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.valtalix", store.getDataString());

        activity.findViewById(R.id.buttonEditProfile).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.layout_dashboard_container) instanceof ProfileEditFragment);
    }

    @Test
    public void smsSwitchStoresTheFlag() {
        View sms = row("SMS Notifications");
        assertEquals(View.GONE, sms.findViewById(R.id.ivArrow).getVisibility());
        assertEquals(View.VISIBLE, sms.findViewById(R.id.switchSms).getVisibility());
        sms.findViewById(R.id.switchSms).performClick();
        assertTrue(new NotificationPreference(app).getSmsStatus());
        sms.findViewById(R.id.switchSms).performClick();
        assertFalse(new NotificationPreference(app).getSmsStatus());
    }

    @Test
    public void signOutAsksThenSignsOutToSplash() {
        assertNull(tap("Sign Out"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to sign out?", ((TextView) confirm.findViewById(R.id.text_view_message)).getText().toString());
        confirm.findViewById(R.id.button_no).performClick();
        idle();
        assertTrue(new UserHelper(app).isLoggedIn());

        tap("Sign Out");
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        idle();
        assertFalse(new UserHelper(app).isLoggedIn());
        assertEquals(DeviceManagementSocketService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }
}
