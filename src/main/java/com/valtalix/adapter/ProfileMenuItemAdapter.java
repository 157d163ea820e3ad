/*
 * Renders a profile menu from an array of label strings and routes taps by matching the label
 * text. Each row shows its label with an arrow. The "SMS Notifications" row swaps the arrow for a
 * switch whose state comes from NotificationPreference, and the "Sign Out" row uses a separate
 * text color. A tap may call a dedicated callback method, and it always ends with onProfileClick;
 * switch changes are forwarded as onSmsSwitch.
 */
package com.valtalix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtalix.R;
import com.valtalix.interfaces.ProfileMenuCallback;
import com.valtalix.storage.NotificationPreference;
import com.valtalix.view.activities.profile.menu.about_gmovies.view.AboutGMoviesActivity;
import com.valtalix.view.activities.profile.menu.change_pin.view.ChangePinActivity;
import com.valtalix.view.activities.profile.menu.contact_us.view.ContactUsActivity;
import com.valtalix.view.activities.profile.menu.messages.view.MessageActivity;
import com.valtalix.view.activities.profile.menu.my_reviews.view.MyReviewsActivity;
import com.valtalix.view.activities.profile.menu.my_saved_cards.view.MySavedCardsActivity;
import com.valtalix.view.custom.CustomTextView;

public class ProfileMenuItemAdapter extends RecyclerView.Adapter<ProfileMenuItemAdapter.ViewHolder> {

    private String[] items;
    private ProfileMenuCallback callback;
    private Context context;
    /**
     * Created in onCreateViewHolder and read in setData for the switch state.
     */
    private NotificationPreference notificationPreference;

    public ProfileMenuItemAdapter(String[] items, ProfileMenuCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        notificationPreference = new NotificationPreference(parent.getContext());
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558802, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        @BindView(2131362587)
        CustomTextView textViewItem;
        @BindView(R.id.switchSms)
        SwitchCompat switchSms;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;

        private int position;
        /**
         * Captured once from the freshly inflated view so setData can restore the default colors
         * after a row was recolored for Sign Out.
         */
        private final ColorStateList textColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            textColors = textViewItem.getTextColors();
        }

        public void setData(int position) {
            this.position = position;

            textViewItem.setText(items[position]);
            // a reused row drops the look of the SMS and Sign Out rows
            ivArrow.setVisibility(View.VISIBLE);
            switchSms.setVisibility(View.GONE);
            textViewItem.setTextColor(textColors);

            // Matched case-insensitively, so "sms notifications" also gets the switch.
            if(items[position].equalsIgnoreCase("SMS Notifications")){
                ivArrow.setVisibility(View.GONE);
                switchSms.setVisibility(View.VISIBLE);
                // The switch state is read from the stored SMS preference on each bind.
                switchSms.setChecked(notificationPreference.getSmsStatus());
            }

            if(items[position].equalsIgnoreCase("Sign Out")){
                textViewItem.setTextColor(ContextCompat.getColor(context, 2131099928));
            }

            // The holder is its own listener, and it is attached on every row even where the
            // switch is hidden.
            switchSms.setOnCheckedChangeListener(this);
        }

        @OnClick
        public void onItemClick() {

            // Starts as a plain Activity. Only the six labels that open a screen replace it, so
            // for "Rate our App", "FAQs", "Sign Out", "Manage Devices" or any other label,
            // onProfileClick receives the plain Activity after any other callback has run.
            Activity targetActivity = new Activity();
            if (items[position].equalsIgnoreCase("Rate our App")) {
                callback.goToPlayStore();
            } else {
                // The String switch is case-sensitive, unlike the equalsIgnoreCase checks, so "my
                // reviews" falls to the default branch.
                switch (items[position]) {
                    case "My Reviews":
                        targetActivity = new MyReviewsActivity();
                        break;
                    case "Saved Cards":
                        targetActivity = new MySavedCardsActivity();
                        break;
                    case "Messages":
                        targetActivity = new MessageActivity();
                        break;
                    case "Change PIN":
                        targetActivity = new ChangePinActivity();
                        break;
                    case "About Us":
                        targetActivity = new AboutGMoviesActivity();
                        break;
                    case "Customer Support":
                        targetActivity = new ContactUsActivity();
                        break;
                    case "FAQs":
                        callback.goToFAQs();
                        break;
                    case "Sign Out":
                        callback.onLogout();
                        break;
                    case "Manage Devices":
                        callback.onDeviceManagement();
                        break;
                    default:
                        break;
                }
            }
            callback.onProfileClick(targetActivity);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            callback.onSmsSwitch(isChecked);
        }
    }
}
