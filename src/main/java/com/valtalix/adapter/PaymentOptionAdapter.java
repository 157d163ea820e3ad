/*
 * Lists payment options as selectable rows and reports the chosen one through
 * PaymentOptionsCallback. Selection state (rowIndex, hasSelection) belongs to the adapter and is
 * shared by all holders. Each bind recomputes a row's background and alpha from that state, and a
 * click updates it and rebinds every row. The four-argument constructor preselects a position for
 * reservation use; clicks are then ignored, and the preset row is reported when it is bound. A
 * list with one option reports that option and shows it as selected whenever it is bound.
 */
package com.valtalix.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.valtalix.R;
import com.valtalix.interfaces.PaymentOptionsCallback;
import com.valtalix.model.schedule.PaymentOptions;
import com.valtalix.utils.StringHelper;
import com.valtalix.view.custom.CustomTextView;

import java.util.ArrayList;

public class PaymentOptionAdapter extends RecyclerView.Adapter<PaymentOptionAdapter.ViewHolder> {

    /**
     * Set in onCreateViewHolder and used by Picasso in setData, so it is only available once a
     * holder exists.
     */
    private Context context;
    private ArrayList<PaymentOptions> items;
    private PaymentOptionsCallback callback;

    /**
     * rowIndex is the highlighted position, with -1 meaning none. Once hasSelection is true, every row
     * other than rowIndex is dimmed.
     */
    private int rowIndex = -1;
    private boolean hasSelection = false;
    /**
     * Only checked for null; when non-null, selectedPosition marks the preselected row.
     */
    private String selected = null;

    /**
     * True only with the four-argument constructor, where it disables onItemClick.
     */
    private boolean isForReservation = false;

    private int selectedPosition;

    public PaymentOptionAdapter(ArrayList<PaymentOptions> items, PaymentOptionsCallback callback) {
        this.items = items;
        this.callback = callback;
        this.isForReservation = false;
    }
    public PaymentOptionAdapter(
            ArrayList<PaymentOptions> items,
            PaymentOptionsCallback callback,
            String selected,
            int selectedPosition
    ) {
        this.items = items;
        this.callback = callback;
        this.selected = selected;
        this.selectedPosition = selectedPosition;
        this.isForReservation = true;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558795, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewName) CustomTextView textViewName;
        @BindView(2131362138) ImageView imageViewIcon;
        @BindView(R.id.layoutParent) LinearLayout layoutParent;
        @BindDrawable(2131231510) Drawable itemSelected;
        @BindDrawable(2131231511) Drawable itemUnselected;
        /**
         * Stored on bind so that onItemClick knows which option this row currently shows.
         */
        private int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(int position) {
            this.position = position;

            PaymentOptions paymentOptions = items.get(position);
            String image = paymentOptions.getPaymentOption().getPaymentOptionImage();
            if (StringHelper.isNotEmpty(image)) {
                // Picasso loads the image into the icon asynchronously.
                Picasso.with(context).load(image).into(imageViewIcon);
            } else {
                // a recycled row may still show, or be loading, another option's icon
                Picasso.with(context).cancelRequest(imageViewIcon);
                imageViewIcon.setImageDrawable(null);
            }
            textViewName.setText(paymentOptions.getPaymentOption().getName());

            // With a single option, the callback fires on every bind of that row, not just once.
            if (items.size() == 1) {
                callback.onSelectedPaymentOption(items.get(position));
                layoutParent.setBackground(itemSelected);
                setAlpha(textViewName, imageViewIcon, 1f);
            } else {
                float alpha = 1f;
                // Example with selectedPosition 2 and four rows: row 2 sets rowIndex and
                // hasSelection and is reported, and rows 0, 1 and 3 get the unselected background
                // at alpha 0.2. Rows bound before row 2 are dimmed by this branch even though
                // hasSelection is still false.
                if (selected != null) {
                    if (position == selectedPosition) {
                        rowIndex = selectedPosition;
                        hasSelection = true;
                        callback.onSelectedPaymentOption(items.get(position));
                    } else {
                        layoutParent.setBackground(itemUnselected);
                        alpha = 0.2f;
                    }
                }
                // Until hasSelection is set, rows other than rowIndex keep full alpha, so nothing is
                // dimmed before the first selection.
                if (rowIndex == position) {
                    layoutParent.setBackground(itemSelected);
                } else {
                    if (hasSelection) {
                        layoutParent.setBackground(itemUnselected);
                        alpha = 0.2f;
                    }
                }
                // The alpha change is animated from the current value, so rows fade instead of
                // jumping.
                setAlpha(textViewName, imageViewIcon, alpha);
            }
        }

        @OnClick
        public void onItemClick() {
            // In reservation mode taps change nothing, and the preselection stays.
            if(!isForReservation){
                hasSelection = true;
                rowIndex = position;
                // Every row is rebound so the old highlight is dimmed. Example with three rows:
                // tapping row 1 leaves row 1 at full alpha with the selected background, and rows
                // 0 and 2 go to 0.2.
                notifyDataSetChanged();
                callback.onSelectedPaymentOption(items.get(position));
            }
        }
    }

    /**
     * Each ObjectAnimator animates the view's alpha property from its current value to the target
     * value.
     */
    private void setAlpha(CustomTextView textViewName, ImageView imageViewIcon, float alpha) {
        ObjectAnimator.ofFloat(imageViewIcon, "alpha", alpha).start();
        ObjectAnimator.ofFloat(textViewName, "alpha", alpha).start();
    }


}
