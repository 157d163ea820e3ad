/*
 * Connects a ShoorWatchlistAdapter.ViewHolder to its row views and handlers. The constructor finds
 * each required child of source and stores it in the holder. It attaches debounced listeners that
 * call onWatchlistClick from the heart image and onItemClick from the flipper layout, and resolves
 * four colours and the filled-heart drawable from the row's context. unbind clears the view fields
 * and both listeners once. A null target marks the binding as released, so a second call throws.
 */
package com.valtalix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtalix.R;
import com.valtalix.view.custom.CustomPlaceholder;
import com.valtalix.view.custom.CustomTextView;
import com.valtalix.view.custom.CustomTextViewBold;

public class ShoorWatchlistAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it before releasing the views.
   */
  private ShoorWatchlistAdapter.ViewHolder target;

  /**
   * Heart image that carries the watchlist listener, kept so unbind can detach it.
   */
  private View view2131362165;

  /**
   * Flipper layout that carries the item-click listener, released in unbind.
   */
  private View view2131362266;

  @UiThread
  public ShoorWatchlistAdapter$ViewHolder_ViewBinding(final ShoorWatchlistAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.customPlaceholder = Utils.findRequiredViewAsType(source, R.id.custom_placeholder, "field 'customPlaceholder'", CustomPlaceholder.class);
    // This view is both a field and a click target, so it is found once as a plain View and then
    // cast to ImageView for the field; the cast fails with an error naming the field if the class
    // differs.
    view = Utils.findRequiredView(source, R.id.image_view_watchlist, "field 'imageViewWatchlist' and method 'onWatchlistClick'");
    target.imageViewWatchlist = Utils.castView(view, R.id.image_view_watchlist, "field 'imageViewWatchlist'", ImageView.class);
    view2131362165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWatchlistClick();
      }
    });
    target.imageViewIndicator = Utils.findRequiredViewAsType(source, R.id.image_view_indicator, "field 'imageViewIndicator'", AppCompatImageView.class);
    target.textViewMovie = Utils.findRequiredViewAsType(source, R.id.text_view_movie, "field 'textViewMovie'", CustomTextViewBold.class);
    target.textViewRuntime = Utils.findRequiredViewAsType(source, 2131362615, "field 'textViewRuntime'", CustomTextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.text_view_type, "field 'textViewType'", CustomTextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'textViewDate'", CustomTextView.class);
    target.layoutRating = Utils.findRequiredViewAsType(source, R.id.layout_rating, "field 'layoutRating'", RelativeLayout.class);
    target.layoutDivider = Utils.findRequiredViewAsType(source, R.id.layout_divider, "field 'layoutDivider'", FrameLayout.class);
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'layoutTag'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_flipper, "method 'onItemClick'");
    view2131362266 = view;
    // Debounced like the heart listener, so a burst of taps reaches onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
    // Colours and the drawable are read from the row's context once per holder and are left
    // untouched by unbind.
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.green = ContextCompat.getColor(context, R.color.green);
    target.gray = ContextCompat.getColor(context, R.color.gray);
    target.upstream = ContextCompat.getColor(context, R.color.upstream_heavy_metal);
    target.heartFill = ContextCompat.getDrawable(context, R.drawable.ic_heart_fill);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoorWatchlistAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customPlaceholder = null;
    target.imageViewWatchlist = null;
    target.imageViewIndicator = null;
    target.textViewMovie = null;
    target.textViewRuntime = null;
    target.textViewType = null;
    target.textViewDate = null;
    target.layoutRating = null;
    target.layoutDivider = null;
    target.layoutTag = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released holder.
    view2131362165.setOnClickListener(null);
    view2131362165 = null;
    view2131362266.setOnClickListener(null);
    view2131362266 = null;
  }
}
