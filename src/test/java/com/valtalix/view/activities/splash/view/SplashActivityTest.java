/*
 * Runs SplashActivity under Robolectric against an in-process stub server, pointed to through
 * system properties, and lets the server's state pick each branch of the startup chain and of the
 * login menu. Responses arrive asynchronously, so every wait goes through waitFor, which idles the
 * main looper and polls a condition for up to ten seconds. The next screen is read from the shadow
 * activity's started-intent queue. The event handed to it is caught by a Posted subscriber on the
 * default EventBus. Every launched controller is recorded and destroyed in tearDown before the
 * server stops.
 */
package com.valtalix.view.activities.splash.view;

import org.robolectric.util.ReflectionHelpers;
import butterknife.internal.DebouncingOnClickListener;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.valtalix.R;
import com.valtalix.model.user.user_data.UserData;
import com.valtalix.enums.GuestEnum;
import com.valtalix.enums.HomeActivityEnum;
import com.valtalix.events.GuestEvent;
import com.valtalix.events.HomeActivityEvent;
import com.valtalix.utils.UserHelper;
import com.valtalix.view.activities.guest.view.GuestActivity;
import com.valtalix.view.custom.CustomFacebookButton;
import com.valtalix.view.shoor_update.DashboardActivity;
import com.valtalix.view.shoor_update.content_provider.ContentProviderHelper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.OttStubServer;

/**
 * SplashActivity launched under Robolectric against the stub server on a free port: each branch
 * of the startup chain and of the menu reaches its screen or dialog from what the server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Retry tests replace this with a new server on the same port that shares the old state.
     */
    private OttStubServer server;
    /**
     * Registered on the default bus for each test and holds the last event of each kind.
     */
    private final Posted posted = new Posted();
    /**
     * Every activity launched in a test, kept so that tearDown can destroy all of them.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws IOException {
        // a click another test left undrained keeps ButterKnife's shared click debounce off
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Port 0 lets the system pick a free port, so runs do not collide on a fixed one.
        server = OttStubServer.start(0);
        // These are set before any launch and cleared in tearDown, so the base URLs name this
        // test's server and do not leak into the next test.
        System.setProperty("valtalix.ott_base_url", server.ottBaseUrl());
        System.setProperty("valtalix.ip_locator_base_url", server.ipLocatorBaseUrl());
        EventBus.getDefault().register(posted);
    }

    @After
    public void tearDown() {
        // Destroying the activities first stops them before the bus loses its subscriber and the
        // server goes away.
        for (ActivityController<?> controller : controllers) controller.destroy();
        EventBus.getDefault().unregister(posted);
        EventBus.getDefault().removeAllStickyEvents();
        System.clearProperty("valtalix.ott_base_url");
        System.clearProperty("valtalix.ip_locator_base_url");
        server.stop();
    }

    // ---- startup chain ----

    @Test
    public void maintenanceShowsTheServersMessageAndOkClosesTheApp() {
        // This has to be set before launch because the chain starts during setup().
        server.state().maintenance = true;
        SplashActivity activity = launch(new Intent());
        Dialog dialog = dialogWith(R.id.button_ok);
        // The message must equal the server's maintenanceMessage, so the dialog shows the server's
        // text and not a local string.
        assertEquals(server.state().maintenanceMessage, text(dialog, R.id.text_view_message));
        click(dialog.findViewById(R.id.button_ok));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void olderMinorVersionForcesTheUpdateAndTheReturnChecksAgain() {
        // With this server version the dialog hides maybe-later, so the update is the only way on.
        server.state().appVersion = "1.1.0";
        SplashActivity activity = launch(new Intent());
        Dialog dialog = dialogWith(R.id.button_update);
        assertEquals(View.GONE, dialog.findViewById(R.id.button_maybe_later).getVisibility());
        click(dialog.findViewById(R.id.button_update));
        Intent store = shadowOf(activity).getNextStartedActivityForResult().intent;
        // If the first result intent carries no data it is skipped, and the next one is read as
        // the store intent.
        if (store.getData() == null) store = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://"));

        // Changing the server's version before the result arrives lets the recheck triggered by
        // the return pass and reach the menu.
        server.state().appVersion = "1.0.4";
        shadowOf(activity).receiveResult(store, Activity.RESULT_CANCELED, null);
        waitForMenu(activity);
    }

    @Test
    public void olderPatchVersionOffersTheUpdateAndMaybeLaterGoesOn() {
        // At this version the update is only offered, and maybe-later continues the chain.
        server.state().appVersion = "1.0.5";
        SplashActivity activity = launch(new Intent());
        Dialog dialog = dialogWith(R.id.button_update);
        click(dialog.findViewById(R.id.button_maybe_later));
        waitForMenu(activity);
        // The rest of the chain still runs after the update dialog, storing the country and the
        // providers.
        assertEquals("PH", context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("iso_code_ip", null));
        assertEquals("Harbor", new ContentProviderHelper(context).getContentProviderShortName("1"));
    }

    @Test
    public void chainStoresCountryAndProvidersThenShowsTheMenu() {
        SplashActivity activity = launch(new Intent());
        waitForMenu(activity);
        // The country is kept in the user preferences under iso_code_ip, and provider 1's short
        // name is readable through ContentProviderHelper.
        assertEquals("PH", context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("iso_code_ip", null));
        assertEquals("Harbor", new ContentProviderHelper(context).getContentProviderShortName("1"));
    }

    @Test
    public void tempFlushLogsOutOnceThenASignedInUserGoesToTheDashboardWithTheLaunchEvent() {
        // signIn writes user 1001 from the stub state straight into local storage, bypassing the
        // login screens.
        signIn();
        waitForMenu(launch(new Intent()));
        // The first launch after a sign-in is expected to log out once and still reach the menu.
        assertFalse(new UserHelper(context).isLoggedIn());

        // After the second sign-in the logout must not repeat, so this launch skips the menu and
        // goes straight to the dashboard.
        signIn();
        // The deep-link extras are expected to reach the dashboard as a HomeActivityEvent, which
        // posted catches.
        SplashActivity activity = launch(new Intent()
                .putExtra("event", HomeActivityEnum.DEEP_LINK.name()).putExtra("movie_id", "m-1"));
        assertEquals(DashboardActivity.class.getName(), started(activity).getComponent().getClassName());
        HomeActivityEvent event = posted.home;
        assertEquals(HomeActivityEnum.DEEP_LINK, event.getEvent());
        assertEquals("m-1", event.getMovieId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userTokenInTheLaunchIntentSignsInThenOpensTheDashboard() {
        // A user_token extra signs in without the menu, and shoor_id is expected to become the
        // event's movie id under SHOOR_CONTENT.
        SplashActivity activity = launch(new Intent().putExtra("user_token", "token-1001").putExtra("shoor_id", "s-5"));
        assertEquals(DashboardActivity.class.getName(), started(activity).getComponent().getClassName());
        // The stored user id must come from the server's answer for the token.
        assertEquals("1001", new UserHelper(context).getUserId());
        HomeActivityEvent event = posted.home;
        assertEquals(HomeActivityEnum.SHOOR_CONTENT, event.getEvent());
        assertEquals("s-5", event.getMovieId());

        // A token the server does not accept leads to an error dialog with a cancel button instead
        // of a sign-in.
        launch(new Intent().putExtra("user_token", "token-none"));
        assertEquals("This sign-in link is not valid.", text(dialogWith(R.id.button_cancel), R.id.text_view_message));
    }

    @Test
    public void locationIsAskedForAndAFixIsKept() throws ReflectiveOperationException {
        SplashActivity activity = launch(new Intent());
        // Launching alone is enough to trigger the fine-location permission request.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        Location location = new Location("fused"); // behind the location service: its answer
        location.setLatitude(14.55);
        location.setLongitude(121.03);
        // A null fix goes through first and must not throw; the real fix that follows is the one
        // kept.
        activity.splashPresenter.checkLocation(null);
        activity.splashPresenter.checkLocation(location);
        // The fields are private, so reflection reads them, and they hold the coordinates as
        // strings.
        Field latitude = SplashActivity.class.getDeclaredField("latitude"), longitude = SplashActivity.class.getDeclaredField("longitude");
        latitude.setAccessible(true);
        longitude.setAccessible(true);
        // The double 14.55 must come back as the string "14.55", so any change to how the value is
        // formatted fails here.
        assertEquals("14.55", latitude.get(activity));
        assertEquals("121.03", longitude.get(activity));
    }

    // ---- splash menu ----

    @Test
    public void mobileLoginChecksTheFieldThenGoesWhereTheServerSays() {
        SplashActivity activity = menu();
        TextView error = activity.findViewById(R.id.text_view_error);
        // Empty input shows the error line, and a five-digit number shows the invalid-number text.
        login(activity, "");
        assertEquals(View.VISIBLE, error.getVisibility());
        login(activity, "12345");
        assertEquals("Please enter a valid mobile number.", error.getText().toString());

        // The server's answer for this number picks the route, here PIN login in the guest flow,
        // carrying the number, prefix and country the menu held when login was pressed.
        login(activity, "9171234567");
        assertEquals(GuestActivity.class.getName(), started(activity).getComponent().getClassName());
        GuestEvent event = posted.guest;
        assertEquals(GuestEnum.LOGIN_WITH_PIN, event.getGuestEnum());
        assertEquals("9171234567", event.getMobile());
        assertEquals("+63", event.getAreadCode());
        assertEquals("PH", event.getCountry());

        login(activity, "9191234567");
        // started() here only drains the intent; the check is on the event the guest screen
        // received.
        started(activity);
        assertEquals(GuestEnum.LOGIN_WITHOUT_PIN, posted.guest.getGuestEnum());

        login(activity, "9990000000");
        // An unregistered number stays on the menu and shows a dialog whose action is sign-up.
        Dialog dialog = dialogWith(R.id.button_action);
        assertEquals("This mobile number is not yet registered.", text(dialog, R.id.text_view_message));
        assertEquals("Sign up", text(dialog, R.id.button_action));
    }

    @Test
    public void countryPickerSetsTheFieldAndALockedAccountShowsTheLockedDialog() {
        SplashActivity activity = menu();
        pickCountry(activity, 1); // Singapore
        assertEquals("+65", ((TextView) activity.findViewById(R.id.text_view_prefix)).getText().toString());
        EditText field = activity.findViewById(R.id.edit_text_field);
        // After the second country is picked, the field has no hint.
        assertEquals("", field.getHint().toString());
        // Typing 55 characters leaves 50, so the length limit for this country is 50.
        field.setText("1234567890123456789012345678901234567890123456789012345");
        assertEquals(50, field.getText().length());

        // The server answers this number as a locked account.
        login(activity, "81234567");
        Dialog dialog = dialogWith(R.id.button_action);
        assertEquals("Account locked", text(dialog, R.id.text_view_title));
        assertEquals("Call us", text(dialog, R.id.button_action));
        click(dialog.findViewById(R.id.button_action));

        pickCountry(activity, 0); // Philippines
        // Back on the Philippines the hint returns and 11 digits are cut to 10, so the limit
        // follows the chosen country.
        assertEquals("9XX XXX XXXX", field.getHint().toString());
        field.setText("91712345678");
        assertEquals(10, field.getText().length());
    }

    @Test
    public void facebookKnownIdSignsInUnknownIdCreatesAnAccount() {
        SplashActivity activity = menu();
        // The server knows this Facebook id, so sign-in goes straight to the dashboard as user
        // 1001.
        facebookSignedIn(activity, "fb-1001");
        assertEquals(DashboardActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals("1001", new UserHelper(context).getUserId());

        // Logging out before relaunching keeps a signed-in user from skipping the second menu.
        new UserHelper(context).logout();
        activity = menu();
        facebookSignedIn(activity, "fb-unknown");
        assertEquals(GuestActivity.class.getName(), started(activity).getComponent().getClassName());
        GuestEvent event = posted.guest;
        assertEquals(GuestEnum.CREATE_ACCOUNT, event.getGuestEnum());
        // The Facebook id travels in the event's facebook data.
        assertEquals("fb-unknown", event.getFacebookData().getFbId());
    }

    @Test
    public void registerNowOpensAccountCreationAndContinueAsGuestOpensTheDashboard() {
        SplashActivity activity = menu();
        click(activity.findViewById(R.id.button_register_now));
        assertEquals(GuestActivity.class.getName(), started(activity).getComponent().getClassName());
        GuestEvent guest = posted.guest;
        assertEquals(GuestEnum.CREATE_ACCOUNT, guest.getGuestEnum());
        assertNull(guest.getFacebookData());

        // The same splash is reused after the guest screen started; it has not finished, so the
        // second button still responds.
        click(activity.findViewById(R.id.button_continue_as_guest));
        assertEquals(DashboardActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals(HomeActivityEnum.NORMAL, posted.home.getEvent());
        assertTrue(activity.isFinishing());
    }

    // ---- errors ----

    @Test
    public void retryRerunsTheStepThatFailed() throws IOException {
        // The port is kept so a restarted server answers at the base URL set in setUp, and passing
        // the old state keeps its data.
        int port = server.port();
        server.stop();
        SplashActivity activity = launch(new Intent());
        // With the server down the first request fails and the retry dialog appears.
        Dialog dialog = dialogWith(R.id.button_try_again);
        server = OttStubServer.start(port, server.state());
        // Try again must rerun the failed step and carry on to the menu.
        click(dialog.findViewById(R.id.button_try_again));
        waitForMenu(activity);

        // The same check for a menu action: the login request fails, and retry resends it to reach
        // the guest screen.
        server.stop();
        login(activity, "9171234567");
        dialog = dialogWith(R.id.button_try_again);
        server = OttStubServer.start(port, server.state());
        click(dialog.findViewById(R.id.button_try_again));
        assertEquals(GuestActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void cancelAfterAnErrorAndBackCloseTheApp() {
        server.stop();
        SplashActivity activity = launch(new Intent());
        click(dialogWith(R.id.button_cancel).findViewById(R.id.button_cancel));
        assertTrue(activity.isFinishing());

        // A second launch while the server is still down; no dialog is waited for, so back is
        // pressed while the chain is still pending or failing.
        activity = launch(new Intent());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noNetworkShowsTheNoInternetDialogAndItsRetryGoesOn() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored; a null active network means no
        // connection.
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity activity = launch(new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Unlike the server-error dialog, the no-internet dialog has no cancel button.
        assertNull(dialog.findViewById(R.id.button_cancel));

        // The network is restored before retry so the chain can continue.
        shadowOf(manager).setActiveNetworkInfo(network);
        click(dialog.findViewById(R.id.button_try_again));
        waitForMenu(activity);
    }

    // ---- helpers ----

    /** The events the splash posts for the next screen (another test's screen left open may take the sticky one). */
    public static class Posted {
        /**
         * Each test reads these right after the action that posts them.
         */
        HomeActivityEvent home;
        GuestEvent guest;

        /**
         * With no thread mode given, EventBus delivers on the posting thread.
         */
        @Subscribe
        public void onHome(HomeActivityEvent event) {
            home = event;
        }

        @Subscribe
        public void onGuest(GuestEvent event) {
            guest = event;
        }
    }

    private SplashActivity launch(Intent intent) {
        // setup() runs create through resume, which starts the startup chain.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private SplashActivity menu() {
        SplashActivity activity = launch(new Intent());
        waitForMenu(activity);
        return activity;
    }

    private void signIn() {
        // Builds the user from the stub state's JSON for lbId 1001 and logs it in directly.
        new UserHelper(context).login(new Gson().fromJson(server.state().byLbId("1001").toUser(), UserData.class));
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls for up to ten seconds, and each round idles the main looper, checks the condition,
        // then sleeps 10 ms so asynchronous responses get time to be posted.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    private static void waitForMenu(SplashActivity activity) {
        // The menu counts as shown once layout_buttons becomes visible.
        waitFor(() -> activity.findViewById(R.id.layout_buttons).getVisibility() == View.VISIBLE);
    }

    /** The next screen started (the location-permission request is skipped). */
    private static Intent started(Activity activity) {
        waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            // An intent with no component is the permission request; it is consumed while waiting
            // so a real screen queued behind it can be peeked.
            if (next != null && next.getComponent() == null) shadowOf(activity).getNextStartedActivity();
            return next != null && next.getComponent() != null;
        });
        // The matching intent was only peeked, so it is still in the queue and is taken here.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Dialog dialogWith(int id) {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Requiring that id to be present and visible tells apart dialogs that share a layout
            // but hide some buttons, such as the update dialog without maybe-later.
            return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null
                    && dialog.findViewById(id).getVisibility() == View.VISIBLE;
        });
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        // Runs what the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void login(SplashActivity activity, String mobile) {
        ((EditText) activity.findViewById(R.id.edit_text_field)).setText(mobile);
        click(activity.findViewById(R.id.button_login));
    }

    private static void pickCountry(SplashActivity activity, int position) {
        click(activity.findViewById(R.id.text_view_prefix));
        // The picker is a fragment tagged Country whose root view is the list.
        ListView list = (ListView) activity.getSupportFragmentManager().findFragmentByTag("Country").getView();
        list.performItemClick(list, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Behind Facebook's sign-in: the SDK's success callback with an access token for fbId. */
    private static void facebookSignedIn(SplashActivity activity, String fbId) {
        // The token is built directly with fbId as the user id and empty permission sets, and
        // onSuccess is called the way the SDK's callback would call it.
        AccessToken token = new AccessToken("token-" + fbId, "app-id", fbId, Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList(), AccessTokenSource.WEB_VIEW, null, null, null);
        ((CustomFacebookButton) activity.findViewById(R.id.custom_facebook_button))
                .onSuccess(new LoginResult(token, Collections.emptySet(), Collections.emptySet()));
    }
}
