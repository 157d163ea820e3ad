/*
 * Loads the signed-in user's tickets. After a connectivity check it shows progress, clears earlier
 * subscriptions and subscribes itself to the observable the view builds. onNext sorts the reply
 * into tickets, a server message or a retryable error. Progress is hidden in onNext and in
 * onError.
 */
package com.valtalix.view.fragments.tickets.list.presenter;

import android.content.Context;

import com.valtalix.presenter.BasePresenter;
import com.valtalix.utils.NetworkHelper;
import com.valtalix.view.fragments.tickets.list.view.TicketList;
import com.valtalix.view.shoor_update.tickets.TicketsResponse;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import retrofit2.Response;

import rx.Observer;

public class TicketListPresenter extends BasePresenter implements Observer<Response<TicketsResponse>> {
    private TicketList view;

    public TicketListPresenter(TicketList view) {
        this.view = view;
    }

    public void getTickets(Context context, String userId) {
        if (view != null)
            if (NetworkHelper.checkConnection(context)) {
                view.showProgress();
                unSubscribeAll();
                subscribe(view.getTickets(userId), this);
            } else view.onInternetError();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (view != null) {
            view.hideProgress();
            view.onErrorWithRetry("Sorry, something went wrong. Please try again.");
        }
    }

    @Override
    public void onNext(Response<TicketsResponse> response) {
        if (view == null) return;
        view.hideProgress();
        // body is null when the response, its body or the inner "response" object is missing. In
        // that case the check below short-circuits before response.code(), so a null response
        // never reaches that call.
        TicketsResponse.Data body = response == null || response.body() == null ? null : response.body().getResponse();
        // For example, HTTP 500 with a body, or 200 with no inner object, gives the retry error. A
        // 200 reply whose status is 0 reaches the onError branch with the server's msg.
        if (body == null || response.code() != HttpURLConnection.HTTP_OK) {
            view.onErrorWithRetry("Sorry, something went wrong. Please try again.");
        } else if (body.getStatus() == 1) {
            // A missing ticket list becomes an empty list, so the view never receives null.
            view.onGetTickets(body.getTickets() == null ? new ArrayList<>() : body.getTickets());
        } else {
            view.onError(body.getMsg());
        }
    }
}
