/*
 * Contract of the ticket screen: the view builds the tickets request, TicketListPresenter
 * subscribes to it, and the tickets come back here.
 */
package com.valtalix.view.fragments.tickets.list.view;

import com.valtalix.view.interfaces.standard.BaseView;
import com.valtalix.view.shoor_update.stream.model.Stream;
import com.valtalix.view.shoor_update.tickets.TicketsResponse;

import java.util.ArrayList;

import retrofit2.Response;

import rx.Observable;

/**
 * The signed-in user's stream tickets, loaded by TicketListPresenter.
 */
public interface TicketList extends BaseView {

    Observable<Response<TicketsResponse>> getTickets(String userId);

    /**
     * Never null when called from TicketListPresenter; a missing list arrives empty.
     */
    void onGetTickets(ArrayList<Stream> tickets);
}
