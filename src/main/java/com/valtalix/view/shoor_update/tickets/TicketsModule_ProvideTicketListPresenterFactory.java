/*
 * A Dagger factory for TicketListPresenter. get calls provideInstance, which resolves the
 * TicketList provider and hands the result to TicketsModule.provideTicketListPresenter. The module
 * passes that TicketList into the presenter's constructor, so every get creates a new presenter
 * tied to whatever the provider currently supplies.
 */
package com.valtalix.view.shoor_update.tickets;

import com.valtalix.view.fragments.tickets.list.presenter.TicketListPresenter;
import com.valtalix.view.fragments.tickets.list.view.TicketList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsModule_ProvideTicketListPresenterFactory implements Factory<TicketListPresenter> {
  private Provider<TicketList> ticketListProvider;

  public TicketsModule_ProvideTicketListPresenterFactory(Provider<TicketList> ticketListProvider) {
    this.ticketListProvider = ticketListProvider;
  }

  public static TicketsModule_ProvideTicketListPresenterFactory create(Provider<TicketList> ticketListProvider) {
    return new TicketsModule_ProvideTicketListPresenterFactory(ticketListProvider);
  }

  @Override
  public TicketListPresenter get() {
    return provideInstance(ticketListProvider);
  }

  public static TicketListPresenter provideInstance(Provider<TicketList> ticketListProvider) {
    // The TicketList is obtained fresh from the provider for each presenter built.
    return proxyProvideTicketListPresenter(ticketListProvider.get());
  }

  public static TicketListPresenter proxyProvideTicketListPresenter(TicketList ticketList) {
    // This guards the non-@Nullable contract by throwing with the given message if the module
    // returns null.
    return Preconditions.checkNotNull(TicketsModule.provideTicketListPresenter(ticketList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
