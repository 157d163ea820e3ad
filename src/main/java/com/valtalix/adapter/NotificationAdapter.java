/*
 * Shows a notification list in a RecyclerView where header rows and notification rows live in one
 * list of models. getItemViewType picks type 0 for a model with a non-empty header and type 1 for
 * an empty one; onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the
 * row according to its holder class. Tapping a notification row hands that model's items object to
 * the listener. checkNotification scans the same list for an unseen entry.
 */
package com.valtalix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valtalix.R;
import com.valtalix.view.custom.CustomTextView;
import com.valtalix.view.custom.CustomTextViewBold;
import com.valtalix.view.shoor_update.content_provider.ContentProviderHelper;
import com.valtalix.view.shoor_update.notification.model.NotificationItemModel;
import com.valtalix.view.shoor_update.notification.model.NotificationItems;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Receives the items object of a tapped notification row.
     */
    private NotificationAdapterListener listener;
    private Context context;
    /**
     * Shared with the caller and indexed directly by adapter positions, so its order is the
     * on-screen order.
     */
    private ArrayList<NotificationItemModel> list;
    private ContentProviderHelper contentProviderHelper;

    public NotificationAdapter(ArrayList<NotificationItemModel> list, NotificationAdapterListener listener){
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both fields are replaced from the parent's context each time a holder is created.
        context = parent.getContext();
        contentProviderHelper = new ContentProviderHelper(parent.getContext());
        // The view types come from getItemViewType: 1 is a notification row and 0 is a header row.
        if(viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558792, parent, false);
            return new ItemViewHolder(view);
        }else if(viewType == 0){
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558791, parent, false);
            return new HeaderViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HeaderViewHolder){
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // A header row shows only the model's header text.
            headerHolder.textViewHeader.setText(list.get(position).getHeader());

        }else if(holder instanceof ItemViewHolder){
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // The click listener below captures this object, so a tap reports the item bound at
            // this position.
            NotificationItems items = list.get(position).getItems();
            // The type and action labels are fixed strings and are not read from the model.
            itemHolder.textViewType.setText("Movie Stream");
            itemHolder.textViewHeader.setText(items.getHeader());
            itemHolder.textViewMessage.setText(items.getPushedMessage());
            itemHolder.textViewAction.setText("View Content");
            // isSeen 1 hides the status image, and any other value shows it. Both branches set
            // visibility, so a recycled row does not keep the previous row's state.
            if(items.getIsSeen() == 1){
                itemHolder.imageViewStatus.setVisibility(View.GONE);
            }else{
                itemHolder.imageViewStatus.setVisibility(View.VISIBLE);
            }
            // A new listener is set on every bind, which replaces the one left by the row's
            // previous position.
            itemHolder.layoutParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onNotificationClick(items);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A model with header "" becomes type 1, a notification row, and a model with any other
        // header text becomes type 0, a header row. Notification models therefore carry an empty
        // header.
        if(list.get(position).getHeader().isEmpty()) return 1; else return 0;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder{

        CustomTextView textViewHeader;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewHeader = itemView.findViewById(2131362680);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{

        CustomTextView textViewType;
        CustomTextView textViewMessage;
        CustomTextView textViewFooter;
        CustomTextViewBold textViewAction;
        CustomTextViewBold textViewHeader;
        ImageView imageViewIcon;
        ImageView imageViewStatus;
        ConstraintLayout layoutParent;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewType = itemView.findViewById(R.id.textViewType);
            textViewMessage = itemView.findViewById(R.id.textViewMessage);
            textViewFooter = itemView.findViewById(R.id.textViewFooter);
            textViewAction = itemView.findViewById(R.id.textViewAction);
            textViewHeader = itemView.findViewById(2131362703);
            imageViewIcon = itemView.findViewById(2131362190);
            imageViewStatus = itemView.findViewById(R.id.imageViewStatus);
            layoutParent = itemView.findViewById(R.id.layoutParent);
        }
    }

    /**
     * Returns true at the first entry whose items is non-null and whose isSeen is exactly 0.
     * Header entries without items are skipped, and an empty list returns false.
     */
    public boolean checkNotification(){
        for(int i = 0; i < list.size(); i++){
            if(list.get(i).getItems() != null){
                if(list.get(i).getItems().getIsSeen() == 0){
                    return true;
                }
            }
        }
        return false;
    }
}
