/*
 * Fetches the caller's country through the view's getCountry Observable and hands it back to the
 * view. getCountry needs a connection; with one it shows progress and subscribes this presenter,
 * whose onNext and onError receive the outcome. A null view makes every method a no-op.
 */
package com.valtalix.view.activities.splash.presenter;

import android.content.Context;

import com.valtalix.presenter.BasePresenter;
import com.valtalix.utils.NetworkHelper;
import com.valtalix.view.activities.splash.model.ip_locator.IpLocatorResponse;
import com.valtalix.view.activities.splash.view.IpLocatorView;

import rx.Observer;

/**
 * Asks for the country of the caller's IP address.
 */
public class IpLocatorPresenter extends BasePresenter implements Observer<IpLocatorResponse> {

    private IpLocatorView view;

    public IpLocatorPresenter(IpLocatorView view) {
        this.view = view;
    }

    public void getCountry(Context context) {
        if (view != null) {
            if (NetworkHelper.checkConnection(context)) {
                view.showProgress();
                unSubscribeAll();
                subscribe(view.getCountry(), this);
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
    public void onNext(IpLocatorResponse ipLocatorResponse) {
        if (view != null) {
            IpLocatorResponse.Data data = ipLocatorResponse == null ? null : ipLocatorResponse.getResponse();
            // No status field is read here: only the presence of Data and its country decides, so
            // a body whose country is null gets the same retry message as a missing body.
            if (data == null || data.getCountry() == null)
                view.onErrorWithRetry("Sorry, something went wrong. Please try again.");
            else {
                view.hideProgress();
                view.onGetCountry(data.getCountry());
            }
        }
    }
}
