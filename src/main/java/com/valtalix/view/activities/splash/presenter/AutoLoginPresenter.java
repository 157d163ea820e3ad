/*
 * Signs in with a token by running the view's autoLogin Observable and turning its answer into
 * view callbacks. autoLogin checks the connection and, only when online, shows progress and
 * subscribes this presenter as the Observer, so the answer reaches onNext and a failure reaches
 * onError. A null view turns every method into a no-op.
 */
package com.valtalix.view.activities.splash.presenter;

import android.content.Context;

import com.valtalix.presenter.BasePresenter;
import com.valtalix.utils.NetworkHelper;
import com.valtalix.view.activities.splash.model.auto_login.AutoLoginResponse;
import com.valtalix.view.activities.splash.view.AutoLoginView;

import rx.Observer;

/**
 * Signs in with the user token handed over in the launch intent.
 */
public class AutoLoginPresenter extends BasePresenter implements Observer<AutoLoginResponse> {

    private AutoLoginView view;

    public AutoLoginPresenter(AutoLoginView view) {
        this.view = view;
    }

    public void autoLogin(Context context, String device, String deviceId, String userToken) {
        if (view != null) {
            if (NetworkHelper.checkConnection(context)) {
                view.showProgress();
                // Clearing comes before subscribing, so the request started on the next line is
                // not among the subscriptions removed.
                unSubscribeAll();
                subscribe(view.autoLogin(device, deviceId, userToken), this);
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

    /**
     * Status 1 with a user signs in; otherwise the server's msg is shown.
     */
    @Override
    public void onNext(AutoLoginResponse autoLoginResponse) {
        if (view != null) {
            // A null response or body gets the retry message; status 1 without a user falls to the
            // last branch and shows msg, like any other status.
            AutoLoginResponse.Data data = autoLoginResponse == null ? null : autoLoginResponse.getResponse();
            if (data == null)
                view.onErrorWithRetry("Sorry, something went wrong. Please try again.");
            else if (data.getStatus() == 1 && data.getUser() != null) {
                view.hideProgress();
                view.onAutoLoginSuccess(data.getUser());
            } else
                view.onError(data.getMsg());
        }
    }
}
