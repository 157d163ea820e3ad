/*
 * Binds a QuickBuyCinemaItemAdapter.ViewHolder to its row: it looks up the cinema name text and
 * parent layout, sends clicks on the parent to onItemClick, and resolves the default and selected
 * colors from the row's context as color ints. unbind clears the view fields and the click
 * listener and may run only once.
 */
package com.valtalix.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtalix.R;
import com.valtalix.view.custom.CustomTextView;

public class QuickBuyCinemaItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuickBuyCinemaItemAdapter.ViewHolder target;

  private View view7f0a01da;

  public QuickBuyCinemaItemAdapter$ViewHolder_ViewBinding(
      final QuickBuyCinemaItemAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a CustomTextView, and the message names the field.
    target.textViewCinema = Utils.findRequiredViewAsType(source, 2131362587, "field 'textViewCinema'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutParent, "field 'layoutParent' and method 'onItemClick'");
    target.layoutParent = Utils.castView(view, R.id.layoutParent, "field 'layoutParent'", ConstraintLayout.class);
    // Kept so that unbind can remove the click listener.
    view7f0a01da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
    Context context = source.getContext();
    // The colors are resolved once per holder into plain ints, so unbind leaves them in place.
    target.colorDefault = ContextCompat.getColor(context, 2131099775);
    target.colorSelected = ContextCompat.getColor(context, 2131099906);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickBuyCinemaItemAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCinema = null;
    target.layoutParent = null;

    view7f0a01da.setOnClickListener(null);
    view7f0a01da = null;
  }
}
