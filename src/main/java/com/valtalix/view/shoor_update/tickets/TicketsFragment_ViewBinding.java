/*
 * Binds a ticket-list fragment's layout views to its fields and wires the sort button to the
 * fragment's onSort method. The constructor looks up each view by id under the given root and
 * fails if any required view is missing. It keeps the sort button so unbind can detach the
 * listener later. unbind clears every bound field and can run only once; a second call throws.
 */
package com.valtalix.view.shoor_update.tickets;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.valtalix.R;
import com.valtalix.view.custom.CustomTextView;

public class TicketsFragment_ViewBinding implements Unbinder {
  private TicketsFragment target;

  private View buttonSortView;

  /**
   * source is the root view searched for the ids. The target fields are assigned directly, so they
   * must stay non-private in TicketsFragment.
   */
  public TicketsFragment_ViewBinding(final TicketsFragment target, View source) {
    this.target = target;

    View view;
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipy_refresh_layout, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textViewSort = Utils.findRequiredViewAsType(source, R.id.textViewSort, "field 'textViewSort'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.buttonSort, "method 'onSort'");
    buttonSortView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so onSort is
    // not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSort();
      }
    });
  }

  @Override
  public void unbind() {
    TicketsFragment target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipyRefreshLayout = null;
    target.layoutParent = null;
    target.recyclerView = null;
    target.textViewSort = null;

    // Removing the listener stops the button from keeping the fragment reachable through the
    // anonymous click handler.
    buttonSortView.setOnClickListener(null);
    buttonSortView = null;
  }
}
