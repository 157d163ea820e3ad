/*
 * A Dagger module for the tickets screen that exposes TicketsFragment as three view interfaces and
 * builds a presenter for each one. It also builds a rating preference and a bottom sheet dialog
 * from a Context. The @Binds methods make Dagger use the fragment wherever TicketList,
 * TicketListView or SwipeView is requested. The @Provides methods then receive the fragment
 * through those interface types. No scope annotation is shown, so each request builds a new
 * object.
 */
package com.valtalix.view.shoor_update.tickets;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valtalix.presenter.swipe.SwipePresenter;
import com.valtalix.presenter.swipe.SwipeView;
import com.valtalix.storage.RatingPreference;
import com.valtalix.view.fragments.tickets.list.presenter.TicketListPresenter;
import com.valtalix.view.fragments.tickets.list.presenter.TicketListViewPresenter;
import com.valtalix.view.fragments.tickets.list.view.TicketList;
import com.valtalix.view.fragments.tickets.list.view.TicketListView;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class TicketsModule {

  @Binds
  abstract TicketList ticketList(TicketsFragment fragment);

  @Provides
  static TicketListPresenter provideTicketListPresenter(TicketList ticketList) {
    return new TicketListPresenter(ticketList);
  }

  @Binds
  abstract TicketListView ticketListView(TicketsFragment fragment);

  @Provides
  static TicketListViewPresenter provideTicketListViewPresenter(TicketListView ticketListView) {
    return new TicketListViewPresenter(ticketListView);
  }

  @Binds
  abstract SwipeView swipeView(TicketsFragment fragment);

  /**
   * The view is attached by setter before the presenter is returned, so every injected
   * SwipePresenter already has its SwipeView.
   */
  @Provides
  static SwipePresenter provideSwipePresenter(SwipeView swipeView) {
    SwipePresenter presenter = new SwipePresenter();
    presenter.setSwipeView(swipeView);
    return presenter;
  }

  @Provides
  static RatingPreference provideRatingPreference(Context context) {
    return new RatingPreference(context);
  }

  @Provides
  static BottomSheetDialog provideBottomSheetDialog(Context context) {
    return new BottomSheetDialog(context);
  }
}
