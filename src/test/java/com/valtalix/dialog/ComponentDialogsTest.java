/*
 * Exercises five dialogs on a Robolectric activity, advancing time with the paused main looper
 * instead of waiting. WatchlistDialog dismisses itself and reports after exactly two seconds.
 * Neither it nor SuccessDialog reports once its activity is destroyed. TimerDialog updates its
 * countdown in place and resets on its button. The unavailable and web view dialogs close from
 * their buttons. setUp re-enables ButterKnife's click debounce, and click idles the looper after
 * each tap.
 */
package com.valtalix.dialog;

import org.robolectric.util.ReflectionHelpers;
import butterknife.internal.DebouncingOnClickListener;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valtalix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ComponentDialogsTest {

    private Activity activity;

    @Before
    public void setUp() {
        // a click another test left undrained keeps ButterKnife's shared click debounce off
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void watchlistDialogShowsMessageThenDismissesAndReportsAfterTwoSeconds() {
        // A one-element array, so the lambda can set it.
        boolean[] dismissed = {false};
        new WatchlistDialog(activity, () -> dismissed[0] = true).show("Added");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Added", text(dialog, R.id.text_view_message));
        // 1999 ms of looper time is one short of the delay, so nothing has run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertFalse(dismissed[0]);
        // The last millisecond reaches 2000 ms and the delayed dismissal runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(dismissed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void successAndWatchlistDialogsReportNothingOnceTheActivityIsDestroyed() {
        // A controller of its own, so this activity can be taken through pause, stop and destroy.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        boolean[] reported = {false};
        new SuccessDialog(controller.get(), () -> reported[0] = true).show("Saved");
        new WatchlistDialog(controller.get(), () -> reported[0] = true).show("Added");
        controller.pause().stop().destroy();
        // Two seconds covers both dialogs' delays, and neither callback may run after destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(reported[0]);
    }

    @Test
    public void timerDialogShowsCountdownAndStartWatchingResetsAndCloses() {
        TimerDialog timer = new TimerDialog(activity);
        timer.show("Concert", 1, 2, 3, 4);
        timer.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("00", text(dialog, R.id.text_view_days));
        // A further call updates the views of the dialog fetched earlier; the next lines read them
        // from that same dialog.
        timer.show("Concert", 1, 2, 3, 145);
        assertEquals("LIVE: Concert", text(dialog, R.id.text_view_title));
        assertEquals("01", text(dialog, R.id.text_view_days));
        // Seconds are shown as given, 145, and not wrapped to two digits.
        assertEquals("145", text(dialog, R.id.text_view_seconds));
        click(dialog.findViewById(R.id.button_start_watching));
        assertFalse(timer.checkIfDialogIsShowing());
        // Start watching closes the timer and resets the seconds view to "00".
        assertEquals("00", text(dialog, R.id.text_view_seconds));
    }

    @Test
    public void videoUnavailableDialogShowsAndItsButtonCloses() {
        new VideoUnavailableDialog(activity).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.button_ok));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void webViewDialogLoadsTermsWithLoaderUntilPageFinishesAndCloses() {
        new WebViewDialog(activity).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView webView = dialog.findViewById(R.id.web_view);
        View loader = dialog.findViewById(R.id.custom_loader);
        // The dialog loads its terms page with JavaScript enabled.
        assertEquals("https://www.vendor.example/terms-mobile", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, loader.getVisibility());
        // The shadow WebView never finishes loading on its own, so the test calls the client's
        // onPageFinished itself.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, loader.getVisibility());
        click(dialog.findViewById(R.id.button_close));
        assertFalse(dialog.isShowing());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** A tap; then the main looper runs, which lets butterknife's debounced views take the next tap. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
