/*
 * Shows a list of Stream items as horizontal ticket rows and reports a tapped row to a
 * ShoorStreamCallback. onCreateViewHolder captures the parent's context and builds the ticket,
 * movie-details and content-provider helpers. Every later bind shares these through the adapter
 * fields, so a holder must be created before any binding. setData fills one recycled row from
 * items and resets each container and visibility it touches, so nothing from the row's previous
 * item remains. The list is held by reference, so changes to it show only after the caller
 * notifies the adapter.
 */
package com.valtalix.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.valtalix.R;
import com.valtalix.utils.MovieDetailsHelper;
import com.valtalix.utils.StringHelper;
import com.valtalix.utils.TicketHelper;
import com.valtalix.utils.Utils;
import com.valtalix.view.custom.CustomPlaceholder;
import com.valtalix.view.custom.CustomTextView;
import com.valtalix.view.custom.CustomTextViewBold;
import com.valtalix.view.shoor_update.content_provider.ContentProviderHelper;
import com.valtalix.view.shoor_update.stream.model.Stream;

import java.util.ArrayList;

public class ShoorStreamAdapter extends RecyclerView.Adapter<ShoorStreamAdapter.ViewHolder> {
    /**
     * Shared with the caller; both setData and the click handler index straight into it by
     * position.
     */
    private ArrayList<Stream> items;
    /**
     * Set on each onCreateViewHolder; used during binding for inflation, string lookups and
     * Picasso.
     */
    private Context context;
    private ShoorStreamCallback callback;
    private MovieDetailsHelper movieDetailsHelper;
    private ContentProviderHelper contentProviderHelper;
    private TicketHelper ticketHelper;

    /**
     * Keeps the list reference and the callback; the helpers stay null until the first holder is
     * created.
     */
    public ShoorStreamAdapter(String title, ArrayList<Stream> items, ShoorStreamCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Re-created for every new holder; because they are adapter fields, every holder binds
        // through whichever helpers were created last.
        context = parent.getContext();
        ticketHelper = new TicketHelper(parent.getContext());
        movieDetailsHelper = new MovieDetailsHelper(parent.getContext());
        contentProviderHelper = new ContentProviderHelper(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shoor_ticket_horizontal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All binding is done by the holder, which reads items at this position.
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner class so binding can read the adapter's items, context and helpers; ButterKnife.bind
     * fills its annotated fields in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.custom_placeholder)
        CustomPlaceholder customPlaceholder;
        @BindView(R.id.text_view_movie)
        CustomTextViewBold textViewMovie;
        @BindView(R.id.text_view_runtime)
        CustomTextView textViewRuntime;
        @BindView(R.id.text_view_type)
        CustomTextView textViewType;
        @BindView(R.id.layout_date)
        FrameLayout layoutDate;
        @BindView(R.id.layout_rating)
        FrameLayout layoutRating;
        @BindView(R.id.layout_divider)
        FrameLayout layoutDivider;
        @BindView(R.id.layout_tag)
        FrameLayout layoutTag;
        @BindColor(R.color.red)
        int red;
        @BindColor(R.color.white)
        int white;
        @BindView(R.id.text_view_subtitle)
        CustomTextView textViewSubtitle;
        @BindView(R.id.image_view_logo)
        ImageView imageViewLogo;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void setData(int position) {
            Stream item = items.get(position);
            String poster = item.getImagePath().getPoster();
            // When the poster fails StringHelper.isNotEmpty, the placeholder's no-argument
            // setImage is used instead.
            if (StringHelper.isNotEmpty(poster)) {
                customPlaceholder.setImage(poster);
            } else {
                customPlaceholder.setImage();
            }
            // Cleared on every bind because only live livestreams add a tag; otherwise a recycled
            // row would keep the tag added for an earlier item.
            layoutTag.removeAllViews();
            // Episodes and series show the series title plus a "<prefix> <title>" subtitle; prefix
            // "S1 E2" and title "Pilot" give "S1 E2 Pilot". Other types show their own title and
            // hide the subtitle.
            if (item.getContentType().equalsIgnoreCase("episode") || item.getContentType().equalsIgnoreCase("series")) {
                textViewMovie.setText(item.getSeriesTitle());
                textViewSubtitle.setText(item.getPrefix() + " " + item.getTitle());
                textViewSubtitle.setVisibility(View.VISIBLE);
            } else {
                // The live tag is added only for a livestream whose availability reports live.
                if (item.getContentType().equalsIgnoreCase("livestream") && item.getAvailability().isLive()) {
                    layoutTag.addView(LayoutInflater.from(context).inflate(R.layout.layout_live_tag, null));
                }
                textViewMovie.setText(item.getTitle());
                textViewSubtitle.setVisibility(View.GONE);
            }
            // A season gets no runtime text and its divider is hidden; the row shows them again
            // for the next item bound to it.
            if (!item.getContentType().equalsIgnoreCase("season")){
                textViewRuntime.setText(Utils.getRuntime(item.getRuntime()));
                layoutDivider.setVisibility(View.VISIBLE);
            }
            else {
                textViewRuntime.setText("");
                layoutDivider.setVisibility(View.GONE);
            }



            // The rating badge is rebuilt on each bind, replacing the previous child.
            layoutRating.removeAllViews();
            layoutRating.addView(movieDetailsHelper.createAdvisoryRatingSmall(item.getRating()));
            layoutDate.removeAllViews();

            // The match is case-sensitive against the upper-cased payment_pending string, so the
            // status must already be upper case; if that string were "Payment Pending", only
            // "PAYMENT PENDING" would match.
            String status = item.getStatus();
            if (StringHelper.isNotEmpty(status) && status.equals(context.getString(R.string.payment_pending).toUpperCase())) {
                layoutDate.addView(ticketHelper.createPaymentPending());
            }
            else {
                // Otherwise one badge is chosen in order. Livestreams show Premieres On with the
                // on value. Viewed items show a finish-by on value when expiry rules apply, else
                // Available Now. Unviewed items show Premieres On for category "coming soon", a
                // start-by until value under expiry rules, or else Available Now.
                if (item.getContentType().equalsIgnoreCase("livestream")) {
                    layoutDate.addView(ticketHelper.livestreamPremieres("Premieres On " + item.getAvailability().getOn()));
                } else if (item.getAvailability().isViewed()) {
                    if (item.getAvailability().isExpiryRules()) {
                        layoutDate.addView(ticketHelper.createShoorRegularBooking("Finish Watching Until: " + item.getAvailability().getOn()));
                    } else {
                        layoutDate.addView(ticketHelper.createAvailableNow());
                    }
                } else {
                    // The category is lower-cased first, so "Coming Soon" also matches.
                    if(item.getAvailability().getCategory().toLowerCase().equals("coming soon")){
                            layoutDate.addView(ticketHelper.livestreamPremieres("Premieres On "+ item.getAvailability().getOn()));
                    }
                    else if(item.getAvailability().isExpiryRules())
                        layoutDate.addView(ticketHelper.createShoorNewBooking("Start Watching Until: " + item.getAvailability().getUntil()));
                    else
                        layoutDate.addView(ticketHelper.createShoorNewBooking("Available Now"));
                }
            }

            // The logo left by an earlier item is cleared. If no provider is known for the cpId,
            // the type label is hidden. Otherwise the provider poster, when present, loads into
            // the logo view, and the label shows "by <short name>".
            Picasso.with(context).cancelRequest(imageViewLogo);
            imageViewLogo.setImageDrawable(null);
            if (contentProviderHelper.getContentProvider(item.getCpId()) == null) {
                textViewType.setVisibility(View.GONE);
            } else {
                String providerPoster = contentProviderHelper.getPoster(item.getCpId());
                if (StringHelper.isNotEmpty(providerPoster)) {
                    Picasso.with(context).load(providerPoster).into(imageViewLogo);
                }
                // Only the short name after the prefix is bold and white: a prefix "by " of length
                // 3 and a name of length 5 give spans from 3 to 8.
                String prefixItem = context.getString(R.string.by) + " ";
                String contentProvider = contentProviderHelper.getContentProviderShortName(item.getCpId());
                SpannableStringBuilder builder = new SpannableStringBuilder(prefixItem + contentProvider);
                builder.setSpan(new StyleSpan(Typeface.BOLD), prefixItem.length(), prefixItem.length() + contentProvider.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(white), prefixItem.length(), prefixItem.length() + contentProvider.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textViewType.setText(builder);
                textViewType.setVisibility(View.VISIBLE);
            }
        }

        /**
         * These checks stop items.get from throwing once the list is empty or while the row has
         * no position (the list is being updated or the item was removed).
         */
        @OnClick(R.id.layout_flipper)
        public void onTicketClick() {
            if (items.size() != 0 && getAdapterPosition() != RecyclerView.NO_POSITION) {
                callback.onStreamClick(items.get(getAdapterPosition()));
            }
        }
    }
}
