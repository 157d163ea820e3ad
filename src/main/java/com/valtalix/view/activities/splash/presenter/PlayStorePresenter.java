/*
 * Fetches the store's current version for a package and platform and passes it to the view.
 * getPlayStoreVersion needs a connection; with one it shows progress and subscribes this
 * presenter, whose onNext and onError receive the outcome. A null view makes every method a no-op.
 */
package com.valtalix.view.activities.splash.presenter;

import android.content.Context;

import com.valtalix.presenter.BasePresenter;
import com.valtalix.utils.NetworkHelper;
import com.valtalix.view.activities.splash.model.PlayStoreResponse;
import com.valtalix.view.activities.splash.view.PlayStore;

import rx.Observer;

/**
 * Asks for the app version now in the store; SplashViewPresenter compares it with this one.
 */
public class PlayStorePresenter extends BasePresenter implements Observer<PlayStoreResponse> {

    private PlayStore view;

    public PlayStorePresenter(PlayStore view) {
        this.view = view;
    }

    public void getPlayStoreVersion(Context context, String packageName, String platform) {
        if (view != null) {
            if (NetworkHelper.checkConnection(context)) {
                view.showProgress();
                unSubscribeAll();
                subscribe(view.getPlayStoreVersion(packageName, platform), this);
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
    public void onNext(PlayStoreResponse playStoreResponse) {
        if (view != null) {
            PlayStoreResponse.Data data = playStoreResponse == null ? null : playStoreResponse.getResponse();
            if (data == null)
                view.onErrorWithRetry("Sorry, something went wrong. Please try again.");
            else if (data.getStatus() != 1)
                view.onError(data.getMsg());
            else {
                view.hideProgress();
                // The version goes on unchecked, null included; SplashViewPresenter.checkVersion
                // treats a null or unparsable one as up to date, and for installed 1.3.9 against
                // store 1.4.0 the first gap is at index 1, so the update is mandatory.
                view.onGetPlayStoreVersion(data.getVersion());
            }
        }
    }
}
