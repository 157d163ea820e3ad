package com.valtalix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valtalix.utils.UserHelper;
import com.valtalix.view.activities.guest.view.GuestActivity;
import com.valtalix.view.activities.splash.view.SplashActivity;
import com.valtalix.view.shoor_update.device_management.DeviceManagementActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.OttStubServer;

/**
 * Starts the OTT stub server on a free port and, for each mobile:PIN, launches SplashActivity,
 * signs in by mobile, then by PIN on the Guest screen: terms dialog (accepted), device limit
 * (the first device removed), and prints each step up to the Dashboard or the error shown.
 * Run: mvn -B test -Dtest=PinExample [-Dlogins=9171234567:1234,9181234567:5678,9171234567:0000]
 */
@RunWith(RobolectricTestRunner.class)
public class PinExample {

    @Test
    public void launch() throws Exception {
        OttStubServer server = OttStubServer.start(0);
        System.setProperty("valtalix.ott_base_url", server.ottBaseUrl());
        System.setProperty("valtalix.ip_locator_base_url", server.ipLocatorBaseUrl());
        try {
            for (String login : System.getProperty("logins", "9171234567:0000,9171234567:1234,9181234567:5678").split(",")) {
                String[] parts = login.split(":");
                System.out.println("\n== mobile " + parts[0] + ", PIN " + parts[1]);
                signIn(parts[0], parts[1]);
                new UserHelper(RuntimeEnvironment.getApplication()).logout();
            }
        } finally {
            server.stop();
        }
    }

    private static void signIn(String mobile, String pin) throws InterruptedException {
        ActivityController<SplashActivity> splashController = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = splashController.get();
        waitFor(() -> splash.findViewById(R.id.layout_buttons).getVisibility() == View.VISIBLE);
        ((EditText) splash.findViewById(R.id.edit_text_field)).setText(mobile);
        splash.findViewById(R.id.button_login).performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextScreen(splash)) != null);
        ActivityController<GuestActivity> guestController = Robolectric.buildActivity(GuestActivity.class, started[0]).setup();
        GuestActivity guest = guestController.get();
        System.out.println("Guest screen: " + ((TextView) guest.findViewById(R.id.text_view_guest_event)).getText().toString().replace('\n', ' '));
        ((EditText) guest.findViewById(R.id.edit_text_pin)).setText(pin);
        while (true) {
            waitFor(() -> (started[0] = nextScreen(guest)) != null || showing() != null);
            Dialog dialog = showing();
            if (dialog != null && dialog.findViewById(R.id.check_box) != null) {
                System.out.println("Terms dialog: ticking the box, Continue");
                ((CheckBox) dialog.findViewById(R.id.check_box)).setChecked(true);
                dialog.findViewById(R.id.button_continue).performClick();
            } else if (dialog != null) {
                System.out.println("Error dialog: " + ((TextView) dialog.findViewById(R.id.text_view_message)).getText());
                dialog.dismiss();
                break;
            } else if (started[0].getComponent().getClassName().equals(DeviceManagementActivity.class.getName())) {
                freeASlot(guest, started[0]);
            } else {
                System.out.println("Signed in as " + new UserHelper(guest).getUserId() + ": " + started[0].getComponent().getShortClassName());
                break;
            }
        }
        guestController.destroy();
        splashController.destroy();
    }

    private static void freeASlot(GuestActivity guest, Intent intent) throws InterruptedException {
        ActivityController<DeviceManagementActivity> controller = Robolectric.buildActivity(DeviceManagementActivity.class, intent).setup();
        ListView list = controller.get().findViewById(R.id.list_view_devices);
        waitFor(() -> list.getCount() > 0);
        System.out.println("Device limit: " + list.getCount() + " devices; removing " + list.getItemAtPosition(0));
        list.performItemClick(null, 0, 0);
        waitFor(() -> controller.get().isFinishing());
        shadowOf(guest).receiveResult(intent, shadowOf(controller.get()).getResultCode(), null);
        controller.destroy();
    }

    /** The next screen started (the location permission request is skipped). */
    private static Intent nextScreen(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() != null ? intent : nextScreen(activity);
    }

    private static Dialog showing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        throw new IllegalStateException("the screen did not get there");
    }
}
