/*
 * Contract for PlayStorePresenter: the view builds the version request it subscribes to and
 * receives the version string, which may be null.
 */
package com.valtalix.view.activities.splash.view;

import com.valtalix.view.activities.splash.model.PlayStoreResponse;
import com.valtalix.view.interfaces.standard.BaseView;

import rx.Observable;

/**
 * The app version the store offers.
 */
public interface PlayStore extends BaseView {
    Observable<PlayStoreResponse> getPlayStoreVersion(String packageName, String platform);
    void onGetPlayStoreVersion(String version);
}
