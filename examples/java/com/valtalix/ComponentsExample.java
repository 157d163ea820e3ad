/*
 * Builds each list adapter from Gson-parsed JSON constants and lays it out in a RecyclerView in
 * one Robolectric activity. It prints the visible rows and taps rows, then opens four dialogs and
 * prints their texts before and after clicks. The shared helpers are show, relayout, print, texts
 * and click. run must create the activity first, because show and the dialogs use it. The sections
 * run in a fixed order, and each list replaces the activity's content view.
 */
package com.valtalix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtalix.adapter.NotificationAdapter;
import com.valtalix.adapter.PaymentOptionAdapter;
import com.valtalix.adapter.QuickBuyCinemaItemAdapter;
import com.valtalix.adapter.ShoorWatchlistAdapter;
import com.valtalix.adapter.ShoorWatchlistCallback;
import com.valtalix.dialog.TimerDialog;
import com.valtalix.dialog.VideoUnavailableDialog;
import com.valtalix.dialog.WatchlistDialog;
import com.valtalix.dialog.WebViewDialog;
import com.valtalix.model.schedule.PaymentOptions;
import com.valtalix.view.activities.splash.model.theater.TheaterData;
import com.valtalix.view.shoor_update.content_provider.ContentProvider;
import com.valtalix.view.shoor_update.content_provider.ContentProviderHelper;
import com.valtalix.view.shoor_update.notification.model.NotificationItemModel;
import com.valtalix.view.shoor_update.watch_list.model.ShoorWatchlistData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/**
 * Creates the list adapters and dialogs on the input below and prints what they show.
 * Run: mvn -B test -Dtest=ComponentsExample
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentsExample {

    /**
     * Single-quoted JSON that Gson's lenient fromJson accepts. Header entries and item entries
     * alternate, and only "New stream" has is_seen 0.
     */
    static final String NOTIFICATIONS = "[{'header':'Today'},"
            + "{'items':{'header':'New stream','pushed_message':'The concert is live now','is_seen':0}},"
            + "{'items':{'header':'Reminder','pushed_message':'Your ticket ends tomorrow','is_seen':1}},"
            + "{'header':'Earlier'},"
            + "{'items':{'header':'Welcome','pushed_message':'Thanks for joining','is_seen':1}}]";
    static final String PROVIDERS = "[{'cp_id':'cp1','short_name':'StreamCo'}]";
    /**
     * The first entry has no id, only movie_id and a nested movie, while the other two carry id
     * and title; name() tells them apart by this. Only the second entry's cp_id matches the
     * provider in PROVIDERS.
     */
    static final String WATCHLIST = "[{'movie_id':'m1','movie':{'canonical_title':'Zeta Road','duration':'125',"
            + "'release_date':'2027-02-14','is_showing':0,'advisory_rating':'PG'}},"
            + "{'id':'s1','title':'Alpha Live','runtime':95,'rating':'G','content_type':'livestream','cp_id':'cp1',"
            + "'image_path':{},'availability':{'live':true,'category':'Now Showing'}},"
            + "{'id':'s2','title':'Midnight Series','runtime':45,'rating':'R-13','content_type':'series','cp_id':'cp9',"
            + "'image_path':{},'availability':{'category':'coming soon','on':'Jan 05, 2027'}}]";
    static final String THEATERS = "[{'name':'Cinema One'},{'name':'Cinema Two'},{'name':'Cinema Three'}]";
    static final String PAYMENT_OPTIONS = "[{'payment_option':{'name':'Credit Card'}},"
            + "{'payment_option':{'name':'E-Wallet'}},{'payment_option':{'name':'Bank Transfer'}}]";

    Activity activity;

    /**
     * The activity must exist before any section runs. The sections share it, and each one
     * replaces its content view.
     */
    @Test
    public void run() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        notifications();
        watchlist();
        quickBuy();
        paymentOptions();
        dialogs();
    }

    void notifications() {
        ArrayList<NotificationItemModel> items = parse(NOTIFICATIONS, new TypeToken<ArrayList<NotificationItemModel>>() { });
        NotificationAdapter adapter = new NotificationAdapter(items, n -> System.out.println("  tapped -> listener got '" + n.getHeader() + "'"));
        System.out.println("== NotificationAdapter (any unread: " + adapter.checkNotification() + ")");
        RecyclerView list = show(adapter);
        print(list);
        // Taps the second laid-out child. With one row per JSON entry, that is the first item
        // under the "Today" header.
        click(list.getChildAt(1));
    }

    void watchlist() {
        ArrayList<ContentProvider> providers = parse(PROVIDERS, new TypeToken<ArrayList<ContentProvider>>() { });
        // Registers the providers with the helper before the adapter is built, so rows that name
        // cp1 can be matched to a provider.
        new ContentProviderHelper(activity).setContentProviders(providers);
        ArrayList<ShoorWatchlistData> items = parse(WATCHLIST, new TypeToken<ArrayList<ShoorWatchlistData>>() { });
        ShoorWatchlistAdapter adapter = new ShoorWatchlistAdapter(items, new ShoorWatchlistCallback() {
            @Override
            public void onRemoveToWatchlist(ShoorWatchlistData item) {
                System.out.println("  heart -> callback: remove " + name(item));
            }

            @Override
            public void onWatchlistClick(ShoorWatchlistData item) {
                System.out.println("  tapped -> callback: open " + name(item));
            }
        });
        System.out.println("== ShoorWatchlistAdapter");
        RecyclerView list = show(adapter);
        print(list);
        // sort only changes the adapter. relayout must run before print so the RecyclerView
        // rebinds its children in the new order.
        adapter.sort("A-Z");
        System.out.println("  sort(\"A-Z\"):");
        print(relayout(list));
        adapter.sort("Z-A");
        System.out.println("  sort(\"Z-A\"):");
        print(relayout(list));
        click(list.getChildAt(0));
        // The second tap targets the heart image inside the same first row, not the row itself.
        click(list.getChildAt(0).findViewById(R.id.image_view_watchlist));
        // Prints what remove returns for "m1", then relays out so the printed rows show the list
        // without it.
        System.out.println("  remove(\"m1\") -> " + adapter.remove("m1") + " rows:");
        print(relayout(list));
    }

    void quickBuy() {
        ArrayList<TheaterData> theaters = parse(THEATERS, new TypeToken<ArrayList<TheaterData>>() { });
        QuickBuyCinemaItemAdapter adapter = new QuickBuyCinemaItemAdapter(theaters, t -> System.out.println("  chosen -> callback: " + t.getName()));
        System.out.println("== QuickBuyCinemaItemAdapter (tap row 2)");
        RecyclerView list = show(adapter);
        // The tap comes before relayout, so the printed rows show any highlight the selection
        // applied.
        click(list.getChildAt(1));
        print(relayout(list));
    }

    void paymentOptions() {
        ArrayList<PaymentOptions> options = parse(PAYMENT_OPTIONS, new TypeToken<ArrayList<PaymentOptions>>() { });
        System.out.println("== PaymentOptionAdapter (tap row 2)");
        RecyclerView list = show(new PaymentOptionAdapter(options, o -> System.out.println("  selected -> callback: " + o.getPaymentOption().getName())));
        click(list.getChildAt(1));
        print(relayout(list));
        System.out.println("== PaymentOptionAdapter, reservation mode with row 1 given (tap row 3)");
        // The extra "reserved" and 0 arguments build the adapter in the mode the heading calls
        // reservation, with the first row given.
        list = show(new PaymentOptionAdapter(options, o -> System.out.println("  selected -> callback: " + o.getPaymentOption().getName()), "reserved", 0));
        click(list.getChildAt(2));
        print(relayout(list));
    }

    void dialogs() {
        System.out.println("== WatchlistDialog");
        new WatchlistDialog(activity, () -> System.out.println("  after 2 s -> callback: dismissed, showing " + ShadowDialog.getLatestDialog().isShowing()))
                .show("Added to your watchlist");
        System.out.println("  shows: " + texts(ShadowDialog.getLatestDialog()));
        // Advances the looper clock by the 2 s the callback's message names, so the dialog's
        // delayed dismissal runs and the callback prints.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        System.out.println("== TimerDialog");
        TimerDialog timer = new TimerDialog(activity);
        timer.show();
        // show() then show(...) on the same instance; the texts printed are those after the second
        // call.
        timer.show("Concert", 1, 2, 3, 45);
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("  shows: " + texts(dialog));
        click(dialog.findViewById(R.id.button_start_watching));
        System.out.println("  start watching -> showing " + timer.checkIfDialogIsShowing() + ", fields " + texts(dialog));

        System.out.println("== VideoUnavailableDialog");
        new VideoUnavailableDialog(activity).show();
        dialog = ShadowDialog.getLatestDialog();
        System.out.println("  shows: " + texts(dialog) + ", showing " + dialog.isShowing());
        click(dialog.findViewById(R.id.button_ok));
        System.out.println("  button -> showing " + dialog.isShowing());

        System.out.println("== WebViewDialog");
        new WebViewDialog(activity).show();
        dialog = ShadowDialog.getLatestDialog();
        WebView webView = dialog.findViewById(R.id.web_view);
        System.out.println("  loads " + shadowOf(webView).getLastLoadedUrl() + ", loader "
                + visible(dialog.findViewById(R.id.custom_loader)) + ", showing " + dialog.isShowing());
        // Robolectric's WebView loads no page, so the dialog's own client is told the page
        // finished. This lets the loader's visibility change be observed.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        System.out.println("  page finished -> loader " + visible(dialog.findViewById(R.id.custom_loader)));
        click(dialog.findViewById(R.id.button_close));
        System.out.println("  close -> showing " + dialog.isShowing());
    }

    /**
     * Sets the list as the content view and lays it out, so its children exist when the caller
     * prints or taps them.
     */
    RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        return relayout(list);
    }

    /**
     * RecyclerView creates children only for the area it lays out. Measuring exactly 1080 × 4000
     * and laying out at that size gives these short lists room for every row. The looper is idled
     * first so pending adapter updates are applied.
     */
    static RecyclerView relayout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // lets the alpha animations run to their end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return list;
    }

    /**
     * Adds a mark only for the views a row has. The unread dot counts when it is visible, and the
     * highlight when the background colour equals color_selected_row. The name's alpha is printed
     * to one decimal, for example 0.5.
     */
    static void print(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String marks = "";
            View dot = row.findViewById(R.id.imageViewStatus);
            if (dot != null) marks += visible(dot) ? "  [unread dot]" : "";
            View parent = row.findViewById(R.id.layoutParent);
            if (parent != null && parent.getBackground() instanceof ColorDrawable)
                marks += ((ColorDrawable) parent.getBackground()).getColor() == activity(row).getColor(R.color.color_selected_row) ? "  [highlighted]" : "";
            View name = row.findViewById(R.id.textViewName);
            if (name != null) marks += String.format("  alpha %.1f", name.getAlpha());
            System.out.println("  row " + (i + 1) + ": " + texts(row) + marks);
        }
    }

    /**
     * Entries without an id are movie entries, so their title comes from the nested movie.
     */
    static String name(ShoorWatchlistData item) {
        return item.getId() == null ? item.getMovie().getCanonicalTitle() : item.getTitle();
    }

    static android.content.Context activity(View view) {
        return view.getContext();
    }

    /**
     * Starts from the dialog's decor view, so every text in the dialog window is collected.
     */
    static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** The visible texts of a view tree, depth first. */
    static String texts(View view) {
        // An invisible view hides its whole subtree. TextViews, buttons included, end the descent,
        // and empty texts are dropped. For example, a visible layout holding 'OK', an empty label
        // and a hidden 'X' yields 'OK'.
        if (!visible(view)) return "";
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            return text.isEmpty() ? "" : "'" + text + "'";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = texts(((ViewGroup) view).getChildAt(i));
                if (!t.isEmpty()) out.append(out.length() == 0 ? "" : " ").append(t);
            }
        return out.toString();
    }

    static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * The TypeToken carries the full generic list type that erasure would otherwise lose, so Gson
     * builds elements of the right class.
     */
    static <T> T parse(String json, TypeToken<T> type) {
        return new Gson().fromJson(json, type.getType());
    }

    /** A tap; then the main looper runs, which lets butterknife's debounced views take the next tap. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
