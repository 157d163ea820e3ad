/*
 * Shows a watchlist whose entries are either plain movies (null id, data in getMovie()) or
 * streamed titles (with an id), and forwards row taps and heart taps to a ShoorWatchlistCallback.
 * onCreateViewHolder captures the parent's context and builds the movie-details and
 * content-provider helpers that every bind shares, so a holder must exist before binding. setData
 * fills a recycled row according to the entry's kind, resetting shared views first. remove and
 * sort change the shared list in place, then redraw every row with notifyDataSetChanged.
 */
package com.valtalix.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.valtalix.R;
import com.valtalix.enums.DateFormatEnum;
import com.valtalix.utils.MovieDetailsHelper;
import com.valtalix.utils.StringHelper;
import com.valtalix.utils.Utils;
import com.valtalix.view.custom.CustomPlaceholder;
import com.valtalix.view.custom.CustomTextView;
import com.valtalix.view.custom.CustomTextViewBold;
import com.valtalix.view.shoor_update.content_provider.ContentProviderHelper;
import com.valtalix.view.shoor_update.watch_list.model.ShoorWatchlistData;
import com.valtalix.view.shoor_update.watch_list.model.ShoorWatchlistMovie;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.Objects;

public class ShoorWatchlistAdapter extends RecyclerView.Adapter<ShoorWatchlistAdapter.ViewHolder> {
    /**
     * Held by reference from the caller; remove and sort change this same list.
     */
    private ArrayList<ShoorWatchlistData> items;
    private Context context;
    private ShoorWatchlistCallback callback;
    private MovieDetailsHelper movieDetailsHelper;
    private ContentProviderHelper contentProviderHelper;

    public ShoorWatchlistAdapter(ArrayList<ShoorWatchlistData> items, ShoorWatchlistCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ShoorWatchlistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten for every new holder; all holders bind through the helpers created last.
        context = parent.getContext();
        movieDetailsHelper = new MovieDetailsHelper(parent.getContext());
        contentProviderHelper = new ContentProviderHelper(parent.getContext());
        return new ShoorWatchlistAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upstream_watchlist_movie, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShoorWatchlistAdapter.ViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner class so binding reads the adapter's list, context and helpers.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.custom_placeholder)
        CustomPlaceholder customPlaceholder;
        @BindView(R.id.image_view_watchlist)
        ImageView imageViewWatchlist;
        @BindView(R.id.image_view_indicator)
        AppCompatImageView imageViewIndicator;
        @BindView(R.id.text_view_movie)
        CustomTextViewBold textViewMovie;
        @BindView(2131362615)
        CustomTextView textViewRuntime;
        @BindView(R.id.text_view_type)
        CustomTextView textViewType;
        @BindView(R.id.text_view_date)
        CustomTextView textViewDate;
        @BindView(R.id.layout_rating)
        RelativeLayout layoutRating;
        @BindView(R.id.layout_divider)
        FrameLayout layoutDivider;
        @BindView(R.id.layout_tag)
        FrameLayout layoutTag;
        @BindColor(R.color.white)
        int white;
        @BindColor(R.color.green)
        int green;
        @BindColor(R.color.gray)
        int gray;
        @BindColor(R.color.upstream_heavy_metal)
        int upstream;
        @BindDrawable(R.drawable.ic_heart_fill)
        Drawable heartFill;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void setData(int position) {
            // Stays empty for a plain movie that is already showing, which clears the date text.
            SpannableStringBuilder date = new SpannableStringBuilder("");
            ShoorWatchlistData item = items.get(position);
            // An exception thrown while binding is printed and swallowed, and the rest of the row
            // is left as it was.
            try {
                // These resets run first because only some branches below hide or fill these
                // views.
                layoutTag.removeAllViews();
                textViewType.setVisibility(View.VISIBLE);
                layoutDivider.setVisibility(View.VISIBLE);
                textViewDate.setBackground(null);
                String movieTitle, poster, runtime, rating;
                // A null id marks a plain movie whose fields come from getMovie(); otherwise the
                // entry's own fields are used.
                if (item.getId() == null) {
                    ShoorWatchlistMovie normalMovie = item.getMovie();
                    movieTitle = normalMovie.getCanonicalTitle();
                    poster = normalMovie.getPoster();
                    // The type label shows the "movie" string.
                    textViewType.setText(context.getString(R.string.movie));
                    runtime = normalMovie.getDuration();
                    if (StringHelper.isNotEmpty(runtime))
                        runtime = Utils.displayMovieRunTime(runtime);
                    // The release date is reformatted from the DateFormatEnum.YYYYMMDD layout to
                    // MMMM_DD_YYYY.
                    String formattedDate = Utils.formatDate(normalMovie.getReleaseDate(), DateFormatEnum.YYYYMMDD, DateFormatEnum.MMMM_DD_YYYY);
                    // isShowing of 0 gives a "Coming Soon " tag followed by the formatted date on
                    // a gray background.
                    if (normalMovie.isShowing() == 0) {
                        date = createTag("Coming Soon ", formattedDate);
                        textViewDate.setBackgroundColor(gray);
                    }
                    rating = normalMovie.getAdvisoryRating();
                    // Plain movies have no provider, so the provider indicator is hidden.
                    imageViewIndicator.setVisibility(View.GONE);
                } else {
                    movieTitle = item.getTitle();
                    poster = item.getImagePath().getPoster();
                    runtime = Utils.getRuntime(item.getRuntime());
                    rating = item.getRating();

                    // Series show no runtime and hide the divider; the resets at the top restore
                    // both for other items.
                    if (item.getContentType() != null && item.getContentType().equalsIgnoreCase("series")) {
                        runtime = "";
                        layoutDivider.setVisibility(View.GONE);
                    }
                    // The category test ignores case; any category other than "now showing" gets a
                    // Premieres On tag with the on value on gray.
                    if (item.getAvailability().getCategory().toLowerCase().equals("now showing")){
                        date = new SpannableStringBuilder("Now Showing");
                        textViewDate.setBackgroundColor(green);
                    }


                    else {
                        date = createTag("Premieres On ", item.getAvailability().getOn());
                        textViewDate.setBackgroundColor(gray);
                    }

                    imageViewIndicator.setVisibility(View.VISIBLE);
                    // the provider logo left by an earlier item is cleared
                    Picasso.with(context).cancelRequest(imageViewIndicator);
                    imageViewIndicator.setImageDrawable(null);

                    // The tag container was cleared at the top, so the live tag shows only while
                    // the bound item is a live livestream.
                    if (item.getContentType() != null && item.getContentType().equalsIgnoreCase("livestream") && item.getAvailability().isLive()) {
                        layoutTag.addView(LayoutInflater.from(context).inflate(R.layout.layout_live_tag, null));
                    }

                    // With no provider the type label is hidden; otherwise the provider poster
                    // loads into the indicator when present, and the label reads "by <short name>"
                    // with the name bold and white.
                    if (contentProviderHelper.getContentProvider(item.getCpId()) == null) {
                        textViewType.setVisibility(View.GONE);
                    } else {
                        String providerPoster = contentProviderHelper.getPoster(item.getCpId());
                        if (StringHelper.isNotEmpty(providerPoster)) {
                            Picasso.with(context).load(providerPoster).into(imageViewIndicator);
                        }
                        String prefixItem = context.getString(R.string.by) + " ";
                        String contentProvider = contentProviderHelper.getContentProviderShortName(item.getCpId());
                        SpannableStringBuilder builder = new SpannableStringBuilder(prefixItem + contentProvider);
                        builder.setSpan(new StyleSpan(Typeface.BOLD), prefixItem.length(), prefixItem.length() + contentProvider.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(white), prefixItem.length(), prefixItem.length() + contentProvider.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textViewType.setText(builder);
                    }
                }

                // Shared by both kinds: the placeholder falls back to its default image when the
                // poster is empty.
                if (StringHelper.isNotEmpty(poster)) {
                    customPlaceholder.setImage(poster);
                } else {
                    customPlaceholder.setImage();
                }
                textViewMovie.setText(movieTitle);
                textViewRuntime.setText(runtime);
                textViewDate.setText(date);
                layoutRating.removeAllViews();
                layoutRating.addView(movieDetailsHelper.createAdvisoryRatingSmall(rating));
                // Every row that reaches this point shows the filled heart.
                imageViewWatchlist.setImageDrawable(heartFill);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @OnClick(R.id.layout_flipper)
        public void onItemClick() {
            // no position while the list is being updated, as after a removal
            if (getAdapterPosition() != RecyclerView.NO_POSITION)
                callback.onWatchlistClick(items.get(getAdapterPosition()));
        }

        @OnClick(R.id.image_view_watchlist)
        public void onWatchlistClick() {
            // A heart tap only asks the callback to remove the entry; the list changes only when
            // remove(itemId) is called.
            if (getAdapterPosition() != RecyclerView.NO_POSITION)
                callback.onRemoveToWatchlist(items.get(getAdapterPosition()));
        }
    }

    /**
     * Builds type followed by releaseDate with only the type part coloured: "Premieres On " is 13
     * characters, so the span covers 0 to 13 and the date keeps the text's own colour.
     */
    private SpannableStringBuilder createTag(String type, String releaseDate) {
        SpannableStringBuilder builder;
        int mainColor = ContextCompat.getColor(context, R.color.upstream_heavy_metal);
        builder = new SpannableStringBuilder(type + releaseDate);
        builder.setSpan(new ForegroundColorSpan(mainColor), 0, type.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /**
     * Removes the first entry whose key equals itemId, using movieId for plain movies and id
     * otherwise; Objects.equals also matches null to null. Every row is redrawn even when nothing
     * matched. The return is the remaining count: 3 entries with one match return 2.
     */
    public int remove(String itemId) {
        for (int i = 0; i < items.size(); i++) {
            ShoorWatchlistData item = items.get(i);
            if (item.getId() == null) {
                if (Objects.equals(item.getMovieId(), itemId)) {
                    items.remove(i);
                    break;
                }
            } else {
                if (Objects.equals(item.getId(), itemId)) {
                    items.remove(i);
                    break;
                }
            }
        }
        notifyDataSetChanged();
        return items.size();
    }

    /**
     * "A-Z" in any letter case sorts ascending, and any other query sorts descending.
     */
    public void sort(String query) {
        if (query.equalsIgnoreCase("A-Z")) {
            Collections.sort(items, new AlphabeticalSorting());
        } else {
            Collections.sort(items, new ReverseAlphabeticalSorting());
        }
        notifyDataSetChanged();
    }

    /**
     * Orders entries by title lower-cased in the default locale, using the canonical title for
     * plain movies and the entry's title otherwise, so both kinds interleave.
     */
    class AlphabeticalSorting implements Comparator<ShoorWatchlistData> {

        @Override
        public int compare(ShoorWatchlistData left, ShoorWatchlistData right) {
            String leftString = (left.getId() == null) ? left.getMovie().getCanonicalTitle() : left.getTitle();
            String rightString = (right.getId() == null) ? right.getMovie().getCanonicalTitle() : right.getTitle();
            return leftString.toLowerCase(Locale.getDefault()).compareTo(rightString.toLowerCase(Locale.getDefault()));
        }
    }

    /**
     * Uses the same keys as AlphabeticalSorting with the operands swapped, giving Z to A.
     */
    class ReverseAlphabeticalSorting implements Comparator<ShoorWatchlistData> {

        @Override
        public int compare(ShoorWatchlistData left, ShoorWatchlistData right) {
            String leftString = (left.getId() == null) ? left.getMovie().getCanonicalTitle() : left.getTitle();
            String rightString = (right.getId() == null) ? right.getMovie().getCanonicalTitle() : right.getTitle();
            return rightString.toLowerCase(Locale.getDefault()).compareTo(leftString.toLowerCase(Locale.getDefault()));
        }
    }
}
