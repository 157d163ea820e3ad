/*
 * Drives several RecyclerView adapters through a real RecyclerView on a Robolectric activity. Rows
 * come from Gson-parsed JSON and are laid out, tapped and laid out again. The tests check text,
 * visibility, colour and alpha on the child views, and what each adapter passes to its callback.
 * Child index equals adapter position because the 4000 px tall layout fits every row. Taps go
 * through click, which idles the main looper so ButterKnife's debounce lets the next tap through.
 * reusedImage binds one holder twice to check that a reused row drops its previous image.
 */
package com.valtalix.adapter;

import org.robolectric.util.ReflectionHelpers;
import butterknife.internal.DebouncingOnClickListener;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtalix.R;
import com.valtalix.model.schedule.PaymentOptions;
import com.valtalix.view.activities.splash.model.theater.TheaterData;
import com.valtalix.view.shoor_update.content_provider.ContentProvider;
import com.valtalix.view.shoor_update.content_provider.ContentProviderHelper;
import com.valtalix.view.shoor_update.notification.model.NotificationItemModel;
import com.valtalix.view.shoor_update.notification.model.NotificationItems;
import com.valtalix.view.shoor_update.watch_list.model.ShoorWatchlistData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ComponentAdaptersTest {

    private Activity activity;
    /**
     * Collects whatever the adapters hand to their callbacks, in call order; the tests read it by
     * index.
     */
    private final List<Object> reported = new ArrayList<>();

    @Before
    public void setUp() {
        // a click another test left undrained keeps ButterKnife's shared click debounce off
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void notificationRowsShowHeadersUnreadDotAndReportTaps() {
        // Gson's lenient reading accepts the single-quoted JSON. The first entry is a bare section
        // header, and the next two wrap an item under "items": one unseen (is_seen 0) and one
        // seen.
        ArrayList<NotificationItemModel> list = parse("[{'header':'Today'},"
                + "{'items':{'header':'New','pushed_message':'Live now','is_seen':0}},"
                + "{'items':{'header':'Old','pushed_message':'Seen','is_seen':1}}]", new TypeToken<ArrayList<NotificationItemModel>>() { });
        NotificationAdapter adapter = new NotificationAdapter(list, reported::add);
        RecyclerView view = show(adapter);

        assertEquals("Today", text(view.getChildAt(0), R.id.textViewSectionHeader));
        assertEquals("New", text(view.getChildAt(1), R.id.textViewNotificationTitle));
        assertEquals("Live now", text(view.getChildAt(1), R.id.textViewMessage));
        // Only the unseen item shows its status dot; the seen one hides it with GONE, not
        // INVISIBLE.
        assertEquals(View.VISIBLE, view.getChildAt(1).findViewById(R.id.imageViewStatus).getVisibility());
        assertEquals(View.GONE, view.getChildAt(2).findViewById(R.id.imageViewStatus).getVisibility());
        click(view.getChildAt(1));
        // The tap hands over the wrapped NotificationItems, not the outer model.
        assertEquals("New", ((NotificationItems) reported.get(0)).getHeader());
        // checkNotification reads the adapter's live list: it is true while the unseen item is
        // there and false once list.remove(1) takes it out, with no notify call in between.
        assertTrue(adapter.checkNotification());
        list.remove(1);
        assertFalse(adapter.checkNotification());
    }

    @Test
    public void watchlistShowsProviderLabelSortsRemovesAndReportsHeart() {
        // Registers provider cp1 under a short name, so a row with that cp_id can show "by
        // StreamCo"; cp_id 'none' has no match.
        new ContentProviderHelper(activity).setContentProviders(parse("[{'cp_id':'cp1','short_name':'StreamCo'}]",
                new TypeToken<ArrayList<ContentProvider>>() { }));
        // The JSON mixes two kinds of record, ones with id, title and content_type and ones
        // wrapping a movie by movie_id, in the order beta, Zeta, Alpha, Omega.
        ArrayList<ShoorWatchlistData> items = parse("[{'id':'s2','title':'beta','runtime':45,'content_type':'series','cp_id':'none',"
                + "'image_path':{},'availability':{'category':'coming soon','on':'Jan 05'}},"
                + "{'movie_id':'m1','movie':{'canonical_title':'Zeta','duration':'125','release_date':'2027-02-14','is_showing':0}},"
                + "{'id':'s1','title':'Alpha','runtime':95,'content_type':'movie','cp_id':'cp1','image_path':{},"
                + "'availability':{'category':'Now Showing'}},"
                + "{'movie_id':'m2','movie':{'canonical_title':'Omega','duration':'90','release_date':'2026-11-02','is_showing':1}}]",
                new TypeToken<ArrayList<ShoorWatchlistData>>() { });
        ShoorWatchlistAdapter adapter = new ShoorWatchlistAdapter(items, new ShoorWatchlistCallback() {
            public void onRemoveToWatchlist(ShoorWatchlistData item) { reported.add("remove " + item.getTitle()); }
            public void onWatchlistClick(ShoorWatchlistData item) { reported.add("open " + item.getTitle()); }
        });
        RecyclerView view = show(adapter);
        // beta's provider is unknown, so its type label is hidden.
        assertEquals(View.GONE, view.getChildAt(0).findViewById(R.id.text_view_type).getVisibility());
        assertEquals("Movie", text(view.getChildAt(1), R.id.text_view_type));
        // A movie that is not showing gets "Coming Soon" followed by its release date, reformatted
        // from ISO form.
        assertEquals("Coming Soon Feb 14, 2027", text(view.getChildAt(1), R.id.text_view_date));

        // the holder that hid the label for the unknown provider shows "by StreamCo" after sorting
        adapter.sort("A-Z");
        relayout(view);
        // The sort ignores case, so "beta" falls between "Alpha" and "Omega", giving Alpha, beta,
        // Omega, Zeta.
        View alpha = view.getChildAt(0);
        assertEquals("by StreamCo", text(alpha, R.id.text_view_type));
        assertEquals(View.VISIBLE, alpha.findViewById(R.id.text_view_type).getVisibility());
        assertEquals("Now Showing", text(alpha, R.id.text_view_date));
        // Zeta sorts last, in row 3.
        assertEquals("Zeta", text(view.getChildAt(3), R.id.text_view_movie));
        // the showing movie has no date chip, whichever holder showed one before
        assertEquals("Omega", text(view.getChildAt(2), R.id.text_view_movie));
        assertNull(view.getChildAt(2).findViewById(R.id.text_view_date).getBackground());
        // only the series row hides its divider, whichever holder showed it before
        for (int i = 0; i < 4; i++)
            assertEquals(i == 1 ? View.GONE : View.VISIBLE, view.getChildAt(i).findViewById(R.id.layout_divider).getVisibility());
        // The heart on a row reports the removal of that row's item through onRemoveToWatchlist.
        click(alpha.findViewById(R.id.image_view_watchlist));
        assertEquals("remove Alpha", reported.get(0));

        // The lower-case "z-a" key still sorts descending.
        adapter.sort("z-a");
        // The adapter sorts the caller's list in place, so items itself now starts with Zeta.
        assertEquals("Zeta", items.get(0).getMovie().getCanonicalTitle());
        // Removing m1 leaves 3 items and the call returns 3; a second remove of the same id finds
        // nothing and returns 3 again.
        assertEquals(3, adapter.remove("m1"));
        assertEquals(3, adapter.remove("m1"));
    }

    @Test
    public void quickBuyHighlightsAndReportsTheChosenCinema() {
        ArrayList<TheaterData> theaters = parse("[{'name':'One'},{'name':'Two'}]", new TypeToken<ArrayList<TheaterData>>() { });
        RecyclerView view = show(new QuickBuyCinemaItemAdapter(theaters, reported::add));
        // Row 1 is tapped and the list is laid out again so the selection colour is rebound.
        click(view.getChildAt(1));
        relayout(view);
        assertEquals("Two", ((TheaterData) reported.get(0)).getName());
        // The chosen row gets the color_selected_row background and the other row
        // color_default_row; color() needs a ColorDrawable background to read them.
        assertEquals(activity.getColor(R.color.color_selected_row), color(view.getChildAt(1)));
        assertEquals(activity.getColor(R.color.color_default_row), color(view.getChildAt(0)));
    }

    @Test
    public void paymentTapSelectsUnlessReservationKeepsTheGivenOption() {
        ArrayList<PaymentOptions> options = parse("[{'payment_option':{'name':'Card'}},{'payment_option':{'name':'Wallet'}}]",
                new TypeToken<ArrayList<PaymentOptions>>() { });
        RecyclerView view = show(new PaymentOptionAdapter(options, reported::add));
        // Binding alone reports nothing; only a tap does.
        assertTrue(reported.isEmpty());
        click(view.getChildAt(1));
        relayout(view);
        assertEquals("Wallet", ((PaymentOptions) reported.get(0)).getPaymentOption().getName());
        // Unselected options are dimmed to alpha 0.2 and the chosen one is at 1; the 0.01 delta
        // allows for float rounding.
        assertEquals(0.2f, view.getChildAt(0).findViewById(R.id.textViewName).getAlpha(), 0.01f);
        assertEquals(1f, view.getChildAt(1).findViewById(R.id.textViewName).getAlpha(), 0.01f);

        reported.clear();
        // The reservation constructor with index 0 fixes Card as the option.
        view = show(new PaymentOptionAdapter(options, reported::add, "reserved", 0));
        click(view.getChildAt(1));
        relayout(view);
        // The loop passes with no reports as well as with repeated Card reports; only a Wallet
        // report fails it.
        for (Object option : reported)
            assertEquals("Card", ((PaymentOptions) option).getPaymentOption().getName());
        // Wallet stays dimmed even after its tap.
        assertEquals(0.2f, view.getChildAt(1).findViewById(R.id.textViewName).getAlpha(), 0.01f);
    }

    @Test
    public void reusedRowsShowNoImageOrTextOfTheirPreviousItem() throws Exception {
        File png = new File(activity.getCacheDir(), "image.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String image = "file://" + png.getPath();
        // an option without an icon after one with an icon
        ArrayList<PaymentOptions> options = parse("[{'payment_option':{'name':'Card','payment_option_image':'" + image + "'}},"
                + "{'payment_option':{'name':'Wallet','payment_option_image':''}}]", new TypeToken<ArrayList<PaymentOptions>>() { });
        ImageView icon = reusedImage(new PaymentOptionAdapter(options, reported::add), R.id.imageViewOption);
        // Wallet's empty image string leaves no drawable at all, not Card's icon.
        assertNull(icon.getDrawable());
        // a stream item without content type or poster after one with a poster
        ArrayList<ShoorWatchlistData> items = parse("[{'id':'s1','title':'Alpha','content_type':'movie','image_path':{'poster':'" + image
                + "'},'availability':{'category':'Now Showing'}},{'id':'s2','title':'Beta','image_path':{},'availability':{'category':'Now Showing'}}]",
                new TypeToken<ArrayList<ShoorWatchlistData>>() { });
        // A null callback is passed because nothing is tapped here.
        ImageView poster = reusedImage(new ShoorWatchlistAdapter(items, null), R.id.custom_placeholder);
        // The poster sits two levels below the row, so its grandparent is the row holding the
        // title, which shows Beta after the rebind.
        assertEquals("Beta", text((View) poster.getParent().getParent(), R.id.text_view_movie));
        // A placeholder may remain, but no bitmap from Alpha's poster.
        assertFalse(poster.getDrawable() instanceof BitmapDrawable);
    }

    /** One holder shows row 0 until its image has loaded, then row 1; returns the image view (a frame's first child). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private ImageView reusedImage(RecyclerView.Adapter adapter, int id) throws InterruptedException {
        // show() supplies the parent RecyclerView, and the holder is created directly as view type
        // 0 so that binding does not depend on layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(show(adapter), 0);
        View view = holder.itemView.findViewById(id);
        // The id can point at the ImageView itself or at a frame whose first child is the
        // ImageView.
        ImageView image = view instanceof ImageView ? (ImageView) view : (ImageView) ((ViewGroup) view).getChildAt(0);
        adapter.bindViewHolder(holder, 0);
        // Runs up to 250 rounds of a 20 ms real sleep plus 100 ms of looper time, at most about 5
        // s of wall time, until the bitmap lands.
        for (int i = 0; i < 250 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);   // the loader decodes on its own threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Fails if row 0's image never loaded, since the reuse check would prove nothing
        // otherwise.
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        // Rebinding the same holder to row 1 is the reuse that the callers check.
        adapter.bindViewHolder(holder, 1);
        return image;
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView view = new RecyclerView(activity);
        view.setLayoutManager(new LinearLayoutManager(activity));
        view.setAdapter(adapter);
        activity.setContentView(view);
        return relayout(view);
    }

    private static RecyclerView relayout(RecyclerView view) {
        // Runs pending posts, such as adapter updates, before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 1080 by 4000 px size lays out every row of these short lists, so getChildAt(i)
        // is row i.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        // lets the alpha animations run to their end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return view;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int color(View row) {
        // Throws ClassCastException if the row background is not a ColorDrawable.
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    private static <T> T parse(String json, TypeToken<T> type) {
        // The TypeToken keeps the element type, so Gson builds the app's model objects rather than
        // maps.
        return new Gson().fromJson(json, type.getType());
    }

    /** A tap; then the main looper runs, which lets butterknife's debounced views take the next tap. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
