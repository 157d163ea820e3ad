/*
 * Shows theaters as a single-choice list and reports the tapped theater through
 * QuickBuyCinemaItemCallback. The adapter-wide rowIndex holds the highlighted position; each bind
 * colors a row from it, and a tap updates it, rebinds every row and then reports the theater.
 */
package com.valtalix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtalix.R;
import com.valtalix.interfaces.QuickBuyCinemaItemCallback;
import com.valtalix.view.activities.splash.model.theater.TheaterData;
import com.valtalix.view.custom.CustomTextView;

import java.util.ArrayList;

public class QuickBuyCinemaItemAdapter extends RecyclerView.Adapter<QuickBuyCinemaItemAdapter.ViewHolder> {

    private QuickBuyCinemaItemCallback callback;
    private ArrayList<TheaterData> items;
    /**
     * -1 matches no position, so no row is highlighted before the first tap.
     */
    private int rowIndex = -1;

    public QuickBuyCinemaItemAdapter(ArrayList<TheaterData> items, QuickBuyCinemaItemCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558806, parent, false));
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
        @BindView(2131362587) CustomTextView textViewCinema;
        @BindView(R.id.layoutParent) ConstraintLayout layoutParent;
        @BindColor(2131099775) int colorDefault;
        @BindColor(2131099906) int colorSelected;
        /**
         * Stored on bind so that onItemClick reports the theater this row currently shows.
         */
        private int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(int position) {
            this.position = position;
            textViewCinema.setText(items.get(position).getName());
            // Both branches set the background, so a recycled row does not keep an old highlight.
            if (rowIndex == position) {
                layoutParent.setBackgroundColor(colorSelected);
            } else {
                layoutParent.setBackgroundColor(colorDefault);
            }
        }

        @OnClick
        public void onItemClick() {
            // Example: tapping row 3 sets rowIndex to 3, and after the rebind only row 3 has
            // colorSelected. Tapping the same row again reports the same theater again.
            rowIndex = position;
            notifyDataSetChanged();
            callback.onCinemaSelected(items.get(position));
        }
    }
}
