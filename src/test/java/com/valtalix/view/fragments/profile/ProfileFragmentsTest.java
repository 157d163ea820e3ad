/*
 * Each test starts a local stub server, points the app's content base URL at it, makes RxJava IO
 * work run on the calling thread, then signs in an account and opens the Dashboard's profile menu.
 * Menu tests find a row by binding the list adapter directly, click it and read the next activity
 * Robolectric records as started. Form tests fill the profile form's fields, press Save, and read
 * what the stub server stored, the dialog shown or the field errors. tearDown undoes the sticky
 * events, the scheduler hook, the property and the server, in that order.
 */
package com.valtalix.view.fragments.profile;

import org.robolectric.util.ReflectionHelpers;
import butterknife.internal.DebouncingOnClickListener;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.valtalix.R;
import com.valtalix.events.WebViewEvent;
import com.valtalix.model.user.user_data.UserData;
import com.valtalix.service.web_socket.device_management.DeviceManagementSocketService;
import com.valtalix.storage.NotificationPreference;
import com.valtalix.utils.UserHelper;
import com.valtalix.view.activities.splash.view.SplashActivity;
import com.valtalix.view.activities.web_view.view.WebViewActivity;
import com.valtalix.view.fragments.profile.edit.view.ProfileEditFragment;
import com.valtalix.view.fragments.profile.menu.base.view.ProfileMenuFragment;
import com.valtalix.view.shoor_update.DashboardActivity;
import com.valtalix.view.shoor_update.device_management.DeviceManagementActivity;
import com.valtalix.view.shoor_update.tickets.TicketsFragment;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.DashboardEndpoints;
import stubserver.OttStubServer;

/**
 * The Dashboard's profile menu (each row opens its target, the SMS switch stores its flag, Sign Out
 * asks first, then signs out to the splash) and the profile form it opens (shows the server's
 * profile, checks the fields on Save, saves them with the server's message or its refusal).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentsTest {
    /**
     * One application context, used both here and by the app, so the preferences and sign-in state
     * the tests read back are the ones the screens wrote.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private OttStubServer server;
    /**
     * Kept so a test can drive the Dashboard's lifecycle (pause and stop) after it is set up.
     */
    private ActivityController<DashboardActivity> controller;
    private DashboardActivity activity;

    @Before
    public void setUp() throws Exception {
        // a click another test left undrained keeps ButterKnife's shared click debounce off
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Port 0 asks for any free port, so the base URL has to be read back from the server on
        // the next line rather than fixed.
        server = OttStubServer.start(0);
        // Set before openProfileMenu builds the Dashboard, so the Dashboard's requests already go
        // to this stub server.
        System.setProperty("valtalix.ott_base_url", server.ottBaseUrl());
        // Work scheduled on Schedulers.io() now runs on the calling thread, so a request has
        // finished by the time the next idle() returns.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // Default account: id 1001 in PH. Tests that need another account call openProfileMenu
        // again.
        openProfileMenu("{\"lb_id\":\"1001\",\"iso_code\":\"PH\"}");
    }

    /** Signs in this account and opens the Dashboard's profile menu. */
    private void openProfileMenu(String userData) {
        // Signs in before the activity is built, so the Dashboard starts signed in. Gson fills
        // only the fields given in the JSON.
        new UserHelper(app).login(new Gson().fromJson(userData, UserData.class));
        // setup() takes the Dashboard through create, start, resume and visible, and a later call
        // replaces controller and activity with a new Dashboard.
        controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.button_dashboard_profile).performClick();
        // Lets the fragment transaction posted by the tab click run before a test looks for the
        // menu's list.
        idle();
    }

    @After
    public void tearDown() {
        // FAQs posts a sticky WebViewEvent on the default bus, which would otherwise outlive this
        // test.
        EventBus.getDefault().removeAllStickyEvents();
        RxJavaHooks.reset();
        System.clearProperty("valtalix.ott_base_url");
        server.stop();
    }

    private static void idle() {
        // Runs only the main-looper tasks due at the current clock time. Delayed tasks, such as
        // the success dialog's close, need idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The row with this label, bound as the list binds it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private View row(String label) {
        // Rows are bound straight through the adapter rather than read from laid-out children, so
        // a row that would be off screen is found as well.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // View type 0 is used for every position, and a new holder is bound for each one until
            // a title matches.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            if (((TextView) holder.itemView.findViewById(R.id.textViewTitle)).getText().toString().equals(label))
                return holder.itemView;
        }
        // Fails the test when no row carries the label.
        throw new AssertionError("no row " + label);
    }

    private Intent tap(String label) {
        row(label).findViewById(R.id.layoutParent).performClick();
        idle();
        // getNextStartedActivity consumes the intent it returns, so the second call must give null
        // if the tap started at most one activity. The result is null when the tap opened no
        // screen, as with Sign Out.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNull("only one screen opens", shadowOf(activity).getNextStartedActivity());
        return next;
    }

    @Test
    public void rowsOpenTheirTargets() {
        // Pairs of row label and class name relative to the profile menu package, compared as
        // strings.
        String[][] screens = {{"My Reviews", "my_reviews.view.MyReviewsActivity"}, {"Saved Cards", "my_saved_cards.view.MySavedCardsActivity"},
                {"Messages", "messages.view.MessageActivity"}, {"Change PIN", "change_pin.view.ChangePinActivity"},
                {"Customer Support", "contact_us.view.ContactUsActivity"}, {"About Us", "about_gmovies.view.AboutGMoviesActivity"}};
        for (String[] screen : screens)
            assertEquals("com.valtalix.view.activities.profile.menu." + screen[1], tap(screen[0]).getComponent().getClassName());

        assertEquals(WebViewActivity.class.getName(), tap("FAQs").getComponent().getClassName());
        // The FAQ page's address reaches the web view through a sticky event, not through an
        // intent extra.
        assertEquals("https://www.company.example/iframe/page/faq", EventBus.getDefault().getStickyEvent(WebViewEvent.class).getUrl());

        Intent devices = tap("Manage Devices");
        assertEquals(DeviceManagementActivity.class.getName(), devices.getComponent().getClassName());
        // The extra carries the signed-in account's lb_id.
        assertEquals("1001", devices.getStringExtra("user_id"));

        Intent store = tap("Rate our App");
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.valtalix", store.getDataString());

        // Edit Profile is a button outside the list and swaps the Dashboard's container to the
        // form.
        activity.findViewById(R.id.buttonEditProfile).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.layout_dashboard_container) instanceof ProfileEditFragment);
    }

    @Test
    public void smsSwitchStoresTheFlag() {
        View sms = row("SMS Notifications");
        // Unlike the other rows, the SMS row hides its arrow and shows a switch.
        assertEquals(View.GONE, sms.findViewById(R.id.ivArrow).getVisibility());
        assertEquals(View.VISIBLE, sms.findViewById(R.id.switchSms).getVisibility());
        // Each click flips the stored flag: the first gives true and the second false.
        sms.findViewById(R.id.switchSms).performClick();
        assertTrue(new NotificationPreference(app).getSmsStatus());
        sms.findViewById(R.id.switchSms).performClick();
        assertFalse(new NotificationPreference(app).getSmsStatus());
    }

    private static String look(RecyclerView.ViewHolder holder) {
        // Arrow visibility, switch visibility and title colour joined by spaces. With View.VISIBLE
        // 0 and View.GONE 8, the SMS row gives "8 0 " followed by its colour.
        return holder.itemView.findViewById(R.id.ivArrow).getVisibility() + " " + holder.itemView.findViewById(R.id.switchSms).getVisibility()
                + " " + ((TextView) holder.itemView.findViewById(R.id.textViewTitle)).getCurrentTextColor();
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void reusedRowsShowOnlyTheirOwnLook() {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        // This one holder is rebound to every position in turn, as a recycled holder is while
        // scrolling.
        RecyclerView.ViewHolder reused = adapter.createViewHolder(list, 0);
        // scrolling up: the Sign Out and SMS rows' holder shows the rows above them next
        for (int i = adapter.getItemCount() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder fresh = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(fresh, i);
            adapter.bindViewHolder(reused, i);
            assertEquals(look(fresh), look(reused));
        }
    }

    @Test
    public void signOutAsksThenSignsOutToSplash() {
        // Sign Out starts no activity; it only shows the confirm dialog.
        assertNull(tap("Sign Out"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to sign out?", ((TextView) confirm.findViewById(R.id.text_view_message)).getText().toString());
        confirm.findViewById(R.id.button_no).performClick();
        idle();
        // "No" leaves the account signed in.
        assertTrue(new UserHelper(app).isLoggedIn());

        tap("Sign Out");
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        idle();
        assertFalse(new UserHelper(app).isLoggedIn());
        // Signing out stops the device management socket service before the splash starts.
        assertEquals(DeviceManagementSocketService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // CLEAR_TASK makes the splash start on a new task instead of over the Dashboard, and the
        // Dashboard itself finishes.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private CharSequence error(int id) {
        return ((TextInputLayout) activity.findViewById(id)).getError();
    }

    private void openForm() {
        activity.findViewById(R.id.buttonEditProfile).performClick();
        idle();
    }

    private void save() {
        activity.findViewById(R.id.button_save).performClick();
        idle();
    }

    private String savedFirstName(String userId) {
        // Reads the profile the stub server stored for this id, to see what the form sent.
        return DashboardEndpoints.of(server).profiles.get(userId).get("first_name").getAsString();
    }

    @Test
    public void showsTheProfileAndSavesItWithTheServersMessage() {
        openForm();
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.edit_text_first_name, R.id.edit_text_last_name, R.id.edit_text_mobile, R.id.edit_text_email, R.id.edit_birthday})
            shown.append(field(id).getText()).append(' ');
        // First name, last name, mobile, email and birthday, each followed by a space. The
        // birthday is shown as year-month-day.
        assertEquals("Maria Santos 9171234567 maria@example.com 1990-04-12 ", shown.toString());

        field(R.id.edit_text_first_name).setText("Ana");
        save();
        // Only the first name was edited, and the server now stores it.
        assertEquals("Ana", savedFirstName("1001"));
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        assertEquals("Your profile has been updated.", ((TextView) success.findViewById(R.id.text_view_message)).getText().toString());
        // the dialog closes itself and the form gives way to the profile menu
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(success.isShowing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.layout_dashboard_container) instanceof ProfileMenuFragment);
    }

    @Test
    public void accountOutsideThePhilippinesSavesItsProfile() {
        // Builds a second Dashboard signed in as 1004 (SG) over the one from setUp. Controller and
        // activity now refer to the new one.
        openProfileMenu("{\"lb_id\":\"1004\",\"iso_code\":\"SG\"}");
        openForm();
        assertEquals("81234567", field(R.id.edit_text_mobile).getText().toString());
        field(R.id.edit_text_first_name).setText("Mei");
        save();
        // The same eight digits that the PH account gets an error for pass for this account.
        assertNull(error(R.id.text_input_layout_mobile));
        assertEquals("Mei", savedFirstName("1004"));
    }

    @Test
    public void leavingTheFormBeforeTheSuccessDialogClosesIsSafe() {
        openForm();
        save();
        // The tab changes while the success dialog is up. After the delay the Tickets fragment
        // must still hold the container, so the form's closing step does not bring the menu back.
        activity.findViewById(R.id.button_dashboard_tickets).performClick();   // a tab switch behind the dialog
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.layout_dashboard_container) instanceof TicketsFragment);

        activity.findViewById(R.id.button_dashboard_profile).performClick();
        idle();
        openForm();
        save();
        // Pausing and stopping stands for pressing Home. The delayed close still runs afterwards
        // and leaves the dialog hidden.
        controller.pause().stop();   // Home
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyOrMalformedFieldsShowTheirErrorsAndSendNothing() {
        openForm();
        // A lone space is treated as an empty first name.
        field(R.id.edit_text_first_name).setText(" ");
        // Eight digits are not a valid mobile number for the PH account.
        field(R.id.edit_text_mobile).setText("81234567");
        // An address with no dot after the @ is rejected.
        field(R.id.edit_text_email).setText("maria@example");
        save();
        assertEquals("Please enter your first name.", error(R.id.text_input_layout_first_name));
        assertEquals("Please enter a valid mobile number.", error(R.id.text_input_layout_mobile));
        assertEquals("Please enter a valid email address.", error(R.id.text_input_layout_email));
        // Fields that were not touched show no error.
        assertNull(error(R.id.text_input_layout_last_name));
        assertNull(error(R.id.text_input_layout_birthdate));

        field(R.id.edit_text_first_name).setText("Ana");
        field(R.id.edit_text_mobile).setText("");
        field(R.id.edit_text_email).setText("");
        save();
        // Empty fields give the "enter your" messages rather than the "valid" ones, and the first
        // name's error clears once that field is filled.
        assertEquals("Please enter your mobile number.", error(R.id.text_input_layout_mobile));
        assertEquals("Please enter your email address.", error(R.id.text_input_layout_email));
        assertNull(error(R.id.text_input_layout_first_name));
        // The stored first name is still the original one, so neither Save sent the form.
        assertEquals("Maria", savedFirstName("1001"));
    }

    @Test
    public void serverRefusalShowsItsReason() {
        openForm();
        field(R.id.edit_text_email).setText("jose@example.com");
        save();
        Dialog error = ShadowDialog.getLatestDialog();
        // The stub server refuses an email address that another of its accounts holds, and the
        // dialog shows the server's reason.
        assertEquals("This email address is already used by another account.", ((TextView) error.findViewById(R.id.text_view_message)).getText().toString());
        // After the refusal the stored email is unchanged.
        assertEquals("maria@example.com", DashboardEndpoints.of(server).profiles.get("1001").get("email").getAsString());
    }

    @Test
    public void birthDatePickerStartsAtTheDateAndFillsTheChoice() {
        openForm();
        activity.findViewById(R.id.edit_birthday).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(1990, picker.getDatePicker().getYear());
        // DatePicker months count from 0, so 3 is April, as in the birthday 1990-04-12.
        assertEquals(3, picker.getDatePicker().getMonth());
        assertEquals(12, picker.getDatePicker().getDayOfMonth());
        // Year 2001, month 0 (January), day 5. Confirming writes it back zero-padded as
        // 2001-01-05.
        picker.updateDate(2001, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2001-01-05", field(R.id.edit_birthday).getText().toString());
    }
}
