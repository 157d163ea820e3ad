/*
 * Contract between the view and IpLocatorPresenter: getCountry supplies the request the presenter
 * subscribes to, and the presenter calls onGetCountry only with a non-null country.
 */
package com.valtalix.view.activities.splash.view;

import com.valtalix.view.activities.splash.model.ip_locator.IpLocatorCountry;
import com.valtalix.view.activities.splash.model.ip_locator.IpLocatorResponse;
import com.valtalix.view.interfaces.standard.BaseView;

import rx.Observable;

/**
 * Country of the caller's IP address.
 */
public interface IpLocatorView extends BaseView {
    Observable<IpLocatorResponse> getCountry();
    void onGetCountry(IpLocatorCountry ipLocatorCountry);
}
