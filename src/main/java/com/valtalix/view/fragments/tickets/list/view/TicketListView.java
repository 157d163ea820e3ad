package com.valtalix.view.fragments.tickets.list.view;

import com.valtalix.view.shoor_update.stream.model.Stream;

import java.util.ArrayList;

/**
 * The sort sheet and the list order, driven by TicketListViewPresenter.
 */
public interface TicketListView {

    void onSetSortOption(ArrayList<String> sortOptionList);

    void onSortTickets(ArrayList<Stream> tickets, String sort);
}
