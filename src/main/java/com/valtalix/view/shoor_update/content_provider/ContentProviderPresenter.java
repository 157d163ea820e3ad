/*
 * Loads the content providers through the observable the view supplies, after a connectivity
 * check. onNext accepts only HTTP 200 with a body and an inner "response" object. Every other
 * reply, and any failure that produces no response, asks the view to offer a retry.
 */
package com.valtalix.view.shoor_update.content_provider;

import android.content.Context;

import com.valtalix.presenter.BasePresenter;
import com.valtalix.utils.NetworkHelper;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import retrofit2.Response;
import rx.Observer;

/**
 * Fetches the content providers; HTTP 200 with a body hands the list on.
 */
public class ContentProviderPresenter extends BasePresenter implements Observer<Response<ContentProviderResponse>> {

    private ContentProviderView view;

    public ContentProviderPresenter(ContentProviderView view) {
        this.view = view;
    }

    public void getContentProviders(Context context) {
        if (view != null) {
            if (NetworkHelper.checkConnection(context)) {
                view.showProgress();
                unSubscribeAll();
                subscribe(view.getContentProviders(), this);
            } else
                view.onInternetError();
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (view != null)
            view.onErrorWithRetry("Sorry, something went wrong. Please try again.");
    }

    @Override
    public void onNext(Response<ContentProviderResponse> response) {
        if (view != null) {
            // A null response or any code other than 200 (for example 204 or 500) makes body null,
            // so the retry branch below handles it.
            ContentProviderResponse body = response == null || response.code() != HttpURLConnection.HTTP_OK ? null : response.body();
            if (body == null || body.getResponse() == null)
                view.onErrorWithRetry("Sorry, something went wrong. Please try again.");
            else {
                ArrayList<ContentProvider> list = body.getResponse().getContentProviders();
                view.hideProgress();
                // A valid reply with no list is passed on as an empty list, so the view receives
                // either a list or the retry error, never null.
                view.onContentProviders(list == null ? new ArrayList<>() : list);
            }
        }
    }
}
