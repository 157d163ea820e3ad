/*
 * A Dagger factory for TicketListViewPresenter. get calls provideInstance, which resolves the
 * TicketListView provider and passes the view to TicketsModule.provideTicketListViewPresenter.
 * That method constructs the presenter around the view, so each get returns a new presenter. The
 * static methods let generated component code call the same path without a factory instance.
 */
package com.valtalix.view.shoor_update.tickets;

import com.valtalix.view.fragments.tickets.list.presenter.TicketListViewPresenter;
import com.valtalix.view.fragments.tickets.list.view.TicketListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsModule_ProvideTicketListViewPresenterFactory implements Factory<TicketListViewPresenter> {
  private Provider<TicketListView> ticketListViewProvider;

  public TicketsModule_ProvideTicketListViewPresenterFactory(Provider<TicketListView> ticketListViewProvider) {
    this.ticketListViewProvider = ticketListViewProvider;
  }

  public static TicketsModule_ProvideTicketListViewPresenterFactory create(Provider<TicketListView> ticketListViewProvider) {
    return new TicketsModule_ProvideTicketListViewPresenterFactory(ticketListViewProvider);
  }

  @Override
  public TicketListViewPresenter get() {
    return provideInstance(ticketListViewProvider);
  }

  public static TicketListViewPresenter provideInstance(Provider<TicketListView> ticketListViewProvider) {
    // The provider is resolved on every call; in this module it yields the TicketsFragment through
    // its @Binds method.
    return proxyProvideTicketListViewPresenter(ticketListViewProvider.get());
  }

  public static TicketListViewPresenter proxyProvideTicketListViewPresenter(TicketListView ticketListView) {
    // The result is null-checked because the @Provides method carries no @Nullable, and the check
    // throws with this message if it fails.
    return Preconditions.checkNotNull(TicketsModule.provideTicketListViewPresenter(ticketListView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
