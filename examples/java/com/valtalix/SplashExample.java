/*
 * Launches the splash screen against the OTT stub server and polls until the startup chain reaches
 * one of three outcomes: another screen started, a dialog showing, or the splash menu shown. It
 * then prints the visible text. System properties set the server's maintenance flag and app
 * version and the intent's user token. When a mobile number is given and the menu showed, it types
 * it, taps Log in and settles again.
 */
package com.valtalix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valtalix.view.activities.guest.view.GuestActivity;
import com.valtalix.view.activities.splash.view.SplashActivity;
import com.valtalix.view.shoor_update.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.OttStubServer;

/**
 * Starts the OTT stub server on a free port, points the app's base URLs at it, launches the app's
 * launcher screen (SplashActivity) under Robolectric and prints what the screen shows once the
 * startup chain has settled: the splash menu, a dialog, or the next screen.
 * Run: mvn -B test -Dtest=SplashExample [-Dmobile=9171234567] [-Dmaintenance=true] [-DappVersion=1.1.0] [-DuserToken=token-1001]
 * (mobile: typed into the menu's field, then Log in is tapped).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashExample {

    @Test
    public void launch() throws Exception {
        // Port 0 lets the system pick a free port; the base URLs below report the real one.
        OttStubServer server = OttStubServer.start(0);
        // Set before the activity is built, so the app reads the stub server's URLs when it
        // starts.
        System.setProperty("valtalix.ott_base_url", server.ottBaseUrl());
        System.setProperty("valtalix.ip_locator_base_url", server.ipLocatorBaseUrl());
        // Boolean.getBoolean is true only when the property is "true", ignoring case; absent means
        // false.
        server.state().maintenance = Boolean.getBoolean("maintenance");
        // Keeps the server's default version unless appVersion is given.
        server.state().appVersion = System.getProperty("appVersion", server.state().appVersion);
        System.out.println("Stub server on " + server.ottBaseUrl() + " (app version " + server.state().appVersion
                + ", maintenance " + server.state().maintenance + ")");
        try {
            Intent intent = new Intent();
            if (System.getProperty("userToken") != null) intent.putExtra("user_token", System.getProperty("userToken"));
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
            // Returns the started screen, or null when the splash stopped at its menu, a dialog or
            // the wait limit.
            Activity next = settle(splash);
            String mobile = System.getProperty("mobile");
            // Logs in only when no screen was started, a mobile number was given and the menu is
            // visible.
            if (next == null && mobile != null && splash.findViewById(R.id.layout_buttons).getVisibility() == View.VISIBLE) {
                System.out.println("\nTyping " + mobile + " and tapping Log in\n");
                ((EditText) splash.findViewById(R.id.edit_text_field)).setText(mobile);
                splash.findViewById(R.id.button_login).performClick();
                settle(splash);
            }
        } finally {
            server.stop();
        }
    }

    /** Waits until the splash shows its menu, a dialog or starts a screen, and prints it. */
    private static Activity settle(SplashActivity splash) throws InterruptedException {
        // Up to 1000 passes with 10 ms sleeps, so the wait is at least 10 s before it gives up.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // handled once.
            Intent started = shadowOf(splash).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                // Any started component other than GuestActivity is built as DashboardActivity.
                Class<? extends Activity> screen = started.getComponent().getClassName().equals(GuestActivity.class.getName())
                        ? GuestActivity.class : DashboardActivity.class;
                Activity next = Robolectric.buildActivity(screen, started).setup().get();
                System.out.println("Next screen: " + screen.getSimpleName() + "\n" + texts(next.getWindow().getDecorView()));
                return next;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a dialog still showing counts; a dismissed latest dialog lets polling go on.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Splash screen shows a dialog:\n" + texts(dialog.getWindow().getDecorView()));
                return null;
            }
            // The menu counts as settled only once the login loader is hidden as well.
            if (splash.findViewById(R.id.layout_buttons).getVisibility() == View.VISIBLE
                    && splash.findViewById(R.id.custom_loader_login).getVisibility() != View.VISIBLE) {
                System.out.println("Splash screen shows its menu:\n" + texts(splash.findViewById(R.id.layout_buttons)));
                return null;
            }
            Thread.sleep(10);
        }
        System.out.println("Splash screen still waiting");
        return null;
    }

    private static String texts(View view) {
        List<String> lines = new ArrayList<>();
        collect(view, lines);
        return String.join("\n", lines);
    }

    /**
     * Invisible views skip their subtree. A TextView prints its text, or its hint in brackets when
     * the text is empty, and views with neither add no line. Each line is indented by two spaces.
     */
    private static void collect(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!shown.isEmpty()) lines.add("  " + shown);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), lines);
    }
}
