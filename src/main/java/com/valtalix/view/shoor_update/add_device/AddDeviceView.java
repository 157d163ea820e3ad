/*
 * Contract of the add-device screen: it supplies the request and receives exactly one outcome per
 * response from AddDevicePresenter.
 */
package com.valtalix.view.shoor_update.add_device;

import com.valtalix.view.interfaces.standard.BaseView;

import retrofit2.Response;

import rx.Observable;

/**
 * The view supplies the request; AddDevicePresenter subscribes and reports the outcome back.
 */
public interface AddDeviceView extends BaseView {

    /**
     * The arguments arrive unchanged, in this order, from AddDevicePresenter.addDevice.
     */
    Observable<Response<Object>> addDevice(String isoCode, String areaCode, boolean tncAccepted, String lbId,
                                           String deviceId, String deviceName, String deviceType, String model,
                                           String platform, String os);

    /**
     * Called on HTTP 401.
     */
    void onForceLogout();

    /**
     * Called on HTTP 403.
     */
    void onDeviceLimit();

    /**
     * Called on 200 or 201.
     */
    void onAddDeviceSuccess();

    /**
     * Receives the server's msg, or the generic text when none can be read.
     */
    void onAddDeviceError(String error);
}
