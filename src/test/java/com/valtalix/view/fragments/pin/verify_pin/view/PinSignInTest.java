/*
 * Signs in with a PIN through a real GuestActivity that hosts PinFragment. setUp replaces the
 * injectors for both so they share a private EventBus, and installs an IO-scheduler hook that
 * counts requests, so a test can run hook just before request number hookAt. open posts the sticky
 * LOGIN_WITH_PIN event on that bus before building the activity, which then shows the fragment;
 * type enters a PIN and idles the looper so responses and dialogs land. Tests change the shared
 * stub state to steer each branch, then check the started service, the next activity and the
 * stored user.
 */
package com.valtalix.view.fragments.pin.verify_pin.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.valtalix.R;
import com.valtalix.ValtalixApplication;
import com.valtalix.enums.GuestEnum;
import com.valtalix.events.GuestEvent;
import com.valtalix.service.web_socket.device_management.DeviceManagementSocketService;
import com.valtalix.utils.UserHelper;
import com.valtalix.view.activities.guest.view.GuestActivity;
import com.valtalix.view.activities.guest.view.GuestInjection;
import com.valtalix.view.activities.splash.view.SplashActivity;
import com.valtalix.view.shoor_update.DashboardActivity;
import com.valtalix.view.shoor_update.device_management.DeviceManagementActivity;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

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
import org.robolectric.util.ReflectionHelpers;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.OttStubServer;
import stubserver.StubState;

/**
 * PIN sign-in through the real PinFragment inside GuestActivity, against the stub server on a
 * free port: requests run in place (io hook), their results arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class PinSignInTest {

    private OttStubServer server;
    private StubState state;
    private ActivityController<GuestActivity> controller;
    private GuestActivity guest;
    private final EventBus bus = EventBus.builder().build();
    /**
     * Counts IO-scheduled actions across the test and is compared with hookAt to fire the hook.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * It stays 0 unless a test sets it, and the count is at least 1 after incrementing, so no hook
     * fires by default.
     */
    private int hookAt;
    private Runnable hook;

    @Before
    public void setUp() throws Exception {
        // ButterKnife's click debounce re-enables through a static main-thread post, which a test
        // that ends right after a click leaves queued.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = OttStubServer.start(0);
        // Kept so the same state can be handed to a server restarted on the same port.
        state = server.state();
        System.setProperty("valtalix.ott_base_url", server.ottBaseUrl());
        // A bus of its own: screens other tests left open share the default one.
        ValtalixApplication.graph(RuntimeEnvironment.getApplication()).injectors()
                .register(GuestActivity.class, (graph, activity) -> {
                    // The normal injection runs first and the bus is replaced after it, so the
                    // override wins.
                    GuestInjection.inject(graph, activity);
                    ReflectionHelpers.setField(activity, "eventBus", bus);
                })
                .register(PinFragment.class, (graph, fragment) -> {
                    PinInjection.inject(graph, fragment);
                    fragment.eventBus = bus;
                });
        // The executor runs each action on the calling thread, making requests synchronous. The
        // counter goes up before the action, so the hook changes state before request number
        // hookAt is sent.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.from(action -> {
            if (requests.incrementAndGet() == hookAt) hook.run();
            action.run();
        }));
    }

    @After
    public void tearDown() {
        // Idles first so pending main-looper work finishes before the activity is destroyed.
        idle();
        controller.destroy();
        // Reset so the inline IO scheduler does not leak into other tests.
        RxJavaHooks.reset();
        System.clearProperty("valtalix.ott_base_url");
        server.stop();
    }

    private PinFragment open(String mobile) {
        GuestEvent event = new GuestEvent(GuestEnum.LOGIN_WITH_PIN);
        event.setMobile(mobile);
        event.setAreadCode("63");
        event.setCountry("PH");
        // Only one guest screen is kept alive at a time.
        if (controller != null) controller.destroy();
        // The event is posted sticky before the build, so the activity finds it when it registers
        // during setup.
        bus.postSticky(event);
        controller = Robolectric.buildActivity(GuestActivity.class).setup();
        guest = controller.get();
        idle();
        return (PinFragment) guest.getSupportFragmentManager().findFragmentById(R.id.layout_guest_container);
    }

    private void type(PinFragment fragment, String pin) {
        fragment.editText.setText(pin);
        idle();
    }

    private static void idle() {
        // Advances the looper clock by one second, which also runs posts delayed within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /**
     * Checks, in queue order, the device-management socket service with the user id, then the
     * dashboard, the stored user and the finishing guest screen.
     */
    private void assertSignedIn(String lbId) {
        Intent service = shadowOf(guest).getNextStartedService();
        assertEquals(DeviceManagementSocketService.class.getName(), service.getComponent().getClassName());
        assertEquals(lbId, service.getStringExtra("user_id"));
        assertEquals(DashboardActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        assertEquals(lbId, new UserHelper(guest).getUserId());
        assertTrue(guest.isFinishing());
    }

    @Test
    public void dotsFollowTheTextAndAWrongPinShowsTheServerMessageThenClears() {
        PinFragment fragment = open("9171234567");
        type(fragment, "12");
        // After two digits, dot 1 shows the filled drawable and dot 2 still shows the empty one.
        assertSame(fragment.inputPin, ((ImageView) fragment.layoutPin.getChildAt(1)).getDrawable());
        assertSame(fragment.defaultPin, ((ImageView) fragment.layoutPin.getChildAt(2)).getDrawable());

        // The fourth digit submits on its own, with no button press.
        type(fragment, "1299");
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("Incorrect PIN. Please try again.", ((TextView) error.findViewById(R.id.text_view_message)).getText().toString());
        click(error, R.id.button_cancel);
        // Cancel clears both the text and the dots.
        assertEquals("", fragment.editText.getText().toString());
        assertSame(fragment.defaultPin, ((ImageView) fragment.layoutPin.getChildAt(0)).getDrawable());
        assertFalse(new UserHelper(guest).isLoggedIn());
    }

    @Test
    public void termsAcceptedRegistersTheDeviceAndSignsIn() {
        type(open("9171234567"), "1234");
        assertSignedIn("1001");
        // The device count after sign-in shows the device was registered on the server.
        assertEquals(3, state.byLbId("1001").devices.size());
    }

    @Test
    public void termsNotAcceptedAreAcceptedInTheDialogOrClosedBackToTheStart() {
        // Emptied so the device limit, which 1002 hits by default in the next test, does not get
        // in the way of the terms dialog.
        state.byLbId("1002").devices.clear();
        type(open("9181234567"), "5678");
        Dialog terms = ShadowDialog.getLatestDialog();
        ((CheckBox) terms.findViewById(R.id.check_box)).setChecked(true);
        click(terms, R.id.button_continue);
        assertTrue(state.byLbId("1002").tncAccepted);
        assertSignedIn("1002");

        // The flag is cleared to bring the terms dialog back, this time to close it.
        state.byLbId("1002").tncAccepted = false;
        type(open("9181234567"), "5678");
        click(ShadowDialog.getLatestDialog(), R.id.button_close);
        assertTrue(guest.isFinishing());
        assertNull(shadowOf(guest).getNextStartedActivity());
    }

    @Test
    public void atTheDeviceLimitAFreedSlotCompletesTheSignIn() {
        // With the terms accepted, 1002's default device list is full, so sign-in diverts to
        // device management.
        state.byLbId("1002").tncAccepted = true;
        type(open("9181234567"), "5678");
        // The socket service start is drained first so the next intent read is the activity one.
        shadowOf(guest).getNextStartedService();
        Intent management = shadowOf(guest).getNextStartedActivityForResult().intent;
        assertEquals(DeviceManagementActivity.class.getName(), management.getComponent().getClassName());

        // The management screen runs for real, so its removal request reaches the stub server.
        DeviceManagementActivity devices = Robolectric.buildActivity(DeviceManagementActivity.class, management).setup().get();
        idle();
        ListView list = devices.findViewById(R.id.list_view_devices);
        assertEquals(4, list.getCount());
        // Removing the first of the four devices frees a slot.
        list.performItemClick(null, 0, 0);
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(devices).getResultCode());
        assertEquals(3, state.byLbId("1002").devices.size());

        // The result is handed back by hand because the two activities are not linked here.
        shadowOf(guest).receiveResult(management, Activity.RESULT_OK, null);
        idle();
        assertEquals(DashboardActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1002", new UserHelper(guest).getUserId());
    }

    @Test
    public void anAccountSignedOutMeanwhileGoesBackToSplash() {
        // The hook fires just before the second request, marking the account locked after the
        // first has gone through; the app then has to fall back to splash with no user stored.
        hookAt = 2;
        hook = () -> state.byLbId("1001").locked = true;
        type(open("9171234567"), "1234");
        Intent splash = shadowOf(guest).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertFalse(new UserHelper(guest).isLoggedIn());
    }

    @Test
    public void retryAfterAFailedRequestRerunsThatStep() throws Exception {
        PinFragment fragment = open("9171234567");
        // The server is stopped after the screen opened so the PIN request fails, then restarted
        // on the same port with the same state before retry.
        int port = server.port();
        server.stop();
        type(fragment, "1234");
        server = OttStubServer.start(port, state);
        click(ShadowDialog.getLatestDialog(), R.id.button_try_again);
        assertSignedIn("1001");
    }

    @Test
    public void forgotPinAndBackReachTheHost() {
        PinFragment fragment = open("9171234567");
        // The host's event line starts out empty.
        assertEquals("", ((TextView) guest.findViewById(R.id.text_view_guest_event)).getText().toString());
        fragment.textViewForgotPin.performClick();
        idle();
        // Forgot PIN removes the fragment, and the host shows a LOGIN_WITHOUT_PIN event for the
        // same mobile.
        assertNull(guest.getSupportFragmentManager().findFragmentById(R.id.layout_guest_container));
        assertTrue(((TextView) guest.findViewById(R.id.text_view_guest_event)).getText().toString().startsWith("LOGIN_WITHOUT_PIN\nmobile: 9171234567"));

        // A fresh screen is opened so that the fragment's back view, not forgot PIN, is what
        // closes the host.
        open("9171234567").getView().findViewById(R.id.view_pin_back).performClick();
        assertTrue(guest.isFinishing());
    }
}
