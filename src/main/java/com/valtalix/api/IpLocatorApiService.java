package com.valtalix.api;

import com.valtalix.view.activities.splash.model.PlayStoreResponse;
import com.valtalix.view.activities.splash.model.ip_locator.IpLocatorResponse;

import retrofit2.http.GET;

import rx.Observable;

/**
 * The IP-locator service ("ip_locator", base URL R.string.ip_locator_base_url): the caller's
 * country, and the app version now in the store.
 */
public interface IpLocatorApiService {

    @GET("app-version")
    Observable<PlayStoreResponse> getAppVersion();

    @GET("country")
    Observable<IpLocatorResponse> getCountry();
}
