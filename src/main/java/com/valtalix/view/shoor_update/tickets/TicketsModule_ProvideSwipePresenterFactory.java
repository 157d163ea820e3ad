/*
 * A Dagger factory for SwipePresenter. get calls provideInstance, which resolves the SwipeView
 * provider and passes the view to TicketsModule.provideSwipePresenter. That module method creates
 * a new presenter and sets the view on it before returning, so the presenter comes back already
 * wired.
 */
package com.valtalix.view.shoor_update.tickets;

import com.valtalix.presenter.swipe.SwipePresenter;
import com.valtalix.presenter.swipe.SwipeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsModule_ProvideSwipePresenterFactory implements Factory<SwipePresenter> {
  private Provider<SwipeView> swipeViewProvider;

  public TicketsModule_ProvideSwipePresenterFactory(Provider<SwipeView> swipeViewProvider) {
    this.swipeViewProvider = swipeViewProvider;
  }

  public static TicketsModule_ProvideSwipePresenterFactory create(Provider<SwipeView> swipeViewProvider) {
    return new TicketsModule_ProvideSwipePresenterFactory(swipeViewProvider);
  }

  @Override
  public SwipePresenter get() {
    return provideInstance(swipeViewProvider);
  }

  public static SwipePresenter provideInstance(Provider<SwipeView> swipeViewProvider) {
    // The SwipeView is resolved at call time, which in this module's bindings is the
    // TicketsFragment.
    return proxyProvideSwipePresenter(swipeViewProvider.get());
  }

  public static SwipePresenter proxyProvideSwipePresenter(SwipeView swipeView) {
    // This throws if the module returns null, since its @Provides method is not @Nullable.
    return Preconditions.checkNotNull(TicketsModule.provideSwipePresenter(swipeView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
