/*
 * Each test points both the content and IP-locator base URLs at one local stub server, runs RxJava
 * IO work on the calling thread, and launches through the splash into the Dashboard. rows() binds
 * a single holder to each position and flattens what it shows into one string per row, so a whole
 * list is checked in one assertion. Tests change the server's ticket data through
 * DashboardEndpoints and reload it with pullToRefresh, which calls the refresh listener directly.
 */
package com.valtalix.view.shoor_update.tickets;

import org.robolectric.util.ReflectionHelpers;
import butterknife.internal.DebouncingOnClickListener;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.valtalix.R;
import com.valtalix.model.user.user_data.UserData;
import com.valtalix.utils.UserHelper;
import com.valtalix.view.activities.splash.view.SplashActivity;
import com.valtalix.view.shoor_update.DashboardActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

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
 * A signed-in launch shows the user's tickets from the server on the Dashboard, with the badge
 * each ticket's availability calls for; pulling reloads them and the sort sheet re-orders them.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketsFragmentTest {
    private OttStubServer server;
    private DashboardActivity activity;

    @Before
    public void setUp() throws Exception {
        // a click another test left undrained keeps ButterKnife's shared click debounce off
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Port 0 takes any free port. Both base URLs are read back from the server and set before
        // the launch, so the splash's and Dashboard's requests reach it.
        server = OttStubServer.start(0);
        System.setProperty("valtalix.ott_base_url", server.ottBaseUrl());
        System.setProperty("valtalix.ip_locator_base_url", server.ipLocatorBaseUrl());
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        System.clearProperty("valtalix.ott_base_url");
        System.clearProperty("valtalix.ip_locator_base_url");
        server.stop();
    }

    /**
     * Launches the app signed in (the one-time forced sign-out already past); the splash stores
     * the content providers and opens the Dashboard.
     */
    private void launchSignedInAs(String lbId) {
        UserHelper userHelper = new UserHelper(RuntimeEnvironment.getApplication());
        userHelper.getFlush();
        // Only lb_id is set. Id 9999 is the account the server refuses, used in
        // refusalAndFailureShowTheirDialogs.
        userHelper.login(new Gson().fromJson("{\"lb_id\":\"" + lbId + "\"}", UserData.class));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        // The intent the splash started is reused to build the Dashboard, so any extras the splash
        // put on it arrive. The splash is destroyed first.
        Intent dashboard = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        splash.destroy();
        activity = Robolectric.buildActivity(DashboardActivity.class, dashboard).setup().get();
        // Lets the tickets request and the list binding finish before a test reads the rows.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Rows as shown: title|subtitle|tags and badges|runtime (~: divider hidden)|provider ("-": hidden),
     * one holder recycled through all.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<String> rows(int... order) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder bound to every row, so anything a row hides and the next one fails to show
        // again appears in that next row's string.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // When an order is given it must have one index per item; with none, rows are bound 0
            // to n-1.
            adapter.bindViewHolder(holder, order.length > 0 ? order[i] : i);
            View row = holder.itemView;
            StringBuilder text = new StringBuilder(this.text(row, R.id.text_view_movie));
            if (row.findViewById(R.id.text_view_subtitle).getVisibility() == View.VISIBLE)
                text.append('|').append(this.text(row, R.id.text_view_subtitle));
            for (int id : new int[]{R.id.layout_tag, R.id.layout_date}) {
                ViewGroup badges = row.findViewById(id);
                for (int b = 0; b < badges.getChildCount(); b++)
                    text.append('|').append(((TextView) badges.getChildAt(b)).getText());
            }
            // "~" marks a hidden divider before the runtime text. The season row gives just "~",
            // with no runtime.
            text.append('|').append(row.findViewById(R.id.layout_divider).getVisibility() == View.VISIBLE ? "" : "~")
                    .append(this.text(row, R.id.text_view_runtime));
            // "-" stands for a hidden provider label.
            text.append('|').append(row.findViewById(R.id.text_view_type).getVisibility() == View.VISIBLE ? this.text(row, R.id.text_view_type) : "-");
            rows.add(text.toString());
        }
        return rows;
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (String row : rows())
            titles.add(row.split("\\|")[0]);
        return titles;
    }

    private void pullToRefresh() throws Exception {
        // The listener is SwipyRefreshLayout's private field, read by reflection so onRefresh runs
        // as a pull from the top would, without a touch gesture.
        Field listener = SwipyRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipyRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipy_refresh_layout)))
                .onRefresh(SwipyRefreshLayoutDirection.TOP);
        idle();
    }

    @Test
    public void signedInLaunchReachesTheTicketsThenSortAndPullReloadThem() throws Exception {
        launchSignedInAs("1001");
        // The order the list first shows, before any sort is chosen.
        assertEquals("[Harbor Lights, Midnight Concert, Coastline, Blue Orchard, Paper Moons, Quiet Harbor, Archive Season 1]", titles().toString());

        activity.findViewById(R.id.buttonSort).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The bottom sheet's first child holds the options. Index 2 reads Z-A, and index 1,
        // clicked below, gives A-Z.
        ViewGroup options = (ViewGroup) ((ViewGroup) sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0);
        assertEquals("Z-A", ((TextView) options.getChildAt(2)).getText().toString());
        options.getChildAt(1).performClick();
        idle();
        // The sort label is looked up from the window's decor view.
        assertEquals("A-Z", text(activity.getWindow().getDecorView(), R.id.textViewSort));
        assertEquals("[Archive Season 1, Blue Orchard, Coastline, Harbor Lights, Midnight Concert, Paper Moons, Quiet Harbor]", titles().toString());

        // the server drops a ticket; pulling the list down shows that, still A-Z
        DashboardEndpoints.of(server).tickets.get("1001").remove(1);
        pullToRefresh();
        assertEquals("[Archive Season 1, Blue Orchard, Coastline, Harbor Lights, Paper Moons, Quiet Harbor]", titles().toString());
    }

    @Test
    public void eachTicketShowsTheBadgeItsAvailabilityCalls() {
        launchSignedInAs("1001");
        // one row recycled through all: what the season hides (runtime, divider, provider label)
        // the next row shows again
        assertEquals("[Harbor Lights|Payment Pending|1h 52m|by Harbor, "
                + "Archive Season 1|Available Now|~|-, "
                + "Midnight Concert|LIVE|Premieres On Dec 20, 2026|1h 35m|by Northlight, "
                + "Coastline|E2 The Storm|Finish Watching Until: Dec 01, 2026|48m|by Harbor, "
                + "Blue Orchard|Available Now|1h 41m|by Northlight, "
                + "Paper Moons|Premieres On Jan 15, 2027|1h 39m|by Harbor, "
                + "Quiet Harbor|Start Watching Until: Dec 31, 2026|2h|by Northlight]", rows(0, 6, 1, 2, 3, 4, 5).toString());
    }

    @Test
    public void aTapRightAfterSortingIsIgnored() {
        launchSignedInAs("1001");
        // Taken before sorting, while this child is still bound to a pre-sort ticket.
        View row = ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(1);
        activity.findViewById(R.id.buttonSort).performClick();
        idle();
        ViewGroup options = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0);
        options.getChildAt(1).performClick();
        // Tapped after the sort is chosen but before idle() lets the list lay out again. The
        // Dashboard must still show the A-Z label afterwards.
        row.findViewById(R.id.layout_flipper).performClick();   // before the list is laid out again
        idle();
        assertEquals("A-Z", text(activity.getWindow().getDecorView(), R.id.textViewSort));
    }

    @Test
    public void refusalAndFailureShowTheirDialogs() throws Exception {
        // The server refuses 9999. The dialog offers no Try Again, and the list stays empty.
        launchSignedInAs("9999");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Please sign in again.", text(dialog.getWindow().getDecorView(), R.id.text_view_message));
        assertEquals(View.GONE, dialog.findViewById(R.id.button_try_again).getVisibility());
        assertEquals(0, rows().size());

        // With the server stopped the reload fails, and the failure dialog offers Try Again.
        server.stop();
        pullToRefresh();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Sorry, something went wrong. Please try again.", text(dialog.getWindow().getDecorView(), R.id.text_view_message));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.button_try_again).getVisibility());
    }
}
