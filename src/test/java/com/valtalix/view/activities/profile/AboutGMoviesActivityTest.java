/*
 * Drives the About screen under Robolectric and checks where each link and the Facebook bottom
 * sheet lead. Every click goes through click, which drains the main looper so the click's effects
 * are in place before the assertions. openedPage takes one started intent per call, so clicks and
 * openedPage calls have to alternate. It builds that intent into a real WebViewActivity and reads
 * back the page the web view loaded, because the hand-off travels as a sticky event on the default
 * EventBus.
 */
package com.valtalix.view.activities.profile;

import org.robolectric.util.ReflectionHelpers;
import butterknife.internal.DebouncingOnClickListener;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.valtalix.R;
import com.valtalix.events.WebViewEvent;
import com.valtalix.view.activities.profile.menu.about_gmovies.view.AboutGMoviesActivity;
import com.valtalix.view.activities.web_view.view.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * About: its links open the in-app web view on their page, the Facebook sheet shares or follows,
 * back closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutGMoviesActivityTest {
    private AboutGMoviesActivity activity;

    @Before
    public void setUp() {
        // a click another test left undrained keeps ButterKnife's shared click debounce off
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // setup() runs the full create, start and resume sequence, so views are bound before the
        // first click.
        activity = Robolectric.buildActivity(AboutGMoviesActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The web view normally removes the sticky event it consumes, but one left behind by a
        // failed assertion would otherwise reach the next test's web view.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Runs whatever the click posted to the main looper so its effects are visible before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The page the opened web view shows, after it took the sticky event.
     */
    private String openedPage() {
        // This consumes the intent, so every link click must be paired with exactly one call here
        // or later calls read a stale intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<WebViewActivity> webView = Robolectric.buildActivity(WebViewActivity.class, next).setup();
        // Null here shows WebViewActivity took the sticky event during setup, so the URL below
        // came from this click and not from a leftover.
        assertNull(EventBus.getDefault().getStickyEvent(WebViewEvent.class));
        // The shadow records the last URL passed to the web view, which is the page the event
        // asked for.
        String url = shadowOf((WebView) webView.get().findViewById(R.id.webView)).getLastLoadedUrl();
        webView.pause().stop().destroy(); // back to About
        return url;
    }

    @Test
    public void linksOpenTheirPagesInTheWebView() {
        // Checking the header first confirms the screen laid out before any link is clicked.
        assertEquals("About Us", ((TextView) activity.findViewById(R.id.textViewHeader)).getText().toString());
        click(R.id.textViewTerms);
        assertEquals("https://www.company.example/terms-mobile", openedPage());
        click(R.id.textViewPrivacy);
        assertEquals("https://www.company.example/policy-mobile", openedPage());
        click(R.id.textViewFaq);
        assertEquals("https://www.company.example/iframe/page/faq", openedPage());
        // The social buttons take the same web view route as the text links.
        click(R.id.buttonTwitter);
        assertEquals("https://twitter.com/examplecinemaapp", openedPage());
        click(R.id.buttonInstagram);
        assertEquals("https://instagram.com/ExampleCinema", openedPage());
    }

    /**
     * Opens the sheet and clicks row position, where 0 is share and 1 is follow as the label check
     * enforces. The rows are found as the first child of the Material bottom-sheet container, so a
     * change to that layout breaks this lookup.
     */
    private void chooseFacebookOption(int position) {
        click(R.id.buttonFacebook);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ViewGroup rows = sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        TextView row = (TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(position);
        assertEquals(position == 0 ? "Share on Facebook" : "Follow us", row.getText().toString());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void facebookShareGoesToTheFacebookAppOrSaysItIsMissing() throws Exception {
        // With no Facebook activity known to the shadow package manager yet, the test expects
        // share to end in the error dialog.
        chooseFacebookOption(0);
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals("Please install the Facebook app to share.", ((TextView) error.findViewById(R.id.text_view_message)).getText().toString());
        error.dismiss();

        // Registering an activity with an ACTION_SEND, text/plain, default-category filter makes
        // the share intent resolvable, so the second attempt starts it instead of showing the
        // error.
        ComponentName facebook = new ComponentName("com.facebook.katana", "com.facebook.Share");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(facebook);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(facebook, filter);
        chooseFacebookOption(0);
        // Share is started for a result, so it is read from the for-result queue and not the plain
        // one.
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(8, share.requestCode);
        assertEquals("com.facebook.katana", share.intent.getPackage());
        assertEquals("Get inside, not in line! https://www.facebook.com/ExampleCinemaApp/", share.intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void followOpensThePageAndBackCloses() {
        chooseFacebookOption(1);
        // Follow goes through the in-app web view rather than the Facebook app.
        assertEquals("https://www.facebook.com/ExampleCinemaApp/", openedPage());
        click(R.id.viewBack);
        // Back only has to call finish(); isFinishing reports that without the activity being
        // destroyed.
        assertTrue(activity.isFinishing());
    }
}
