/*
 * Follows the same flow as the other presenters: a connectivity check, then progress, unsubscribe,
 * and a subscription to the view's observable with this presenter as observer. onNext picks the
 * outcome from the HTTP code alone. A failure with no response at all goes to onError, which
 * offers a retry.
 */
package com.valtalix.view.shoor_update.add_device;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtalix.presenter.BasePresenter;
import com.valtalix.utils.NetworkHelper;

import java.net.HttpURLConnection;

import retrofit2.Response;

import rx.Observer;

/**
 * Registers this device on the account. The server answers by HTTP code: 200/201 added, 403 the
 * account is at its device limit, 401 the session is no longer valid (forced logout); any other
 * code carries a message under "response"."msg".
 */
public class AddDevicePresenter extends BasePresenter implements Observer<Response<Object>> {

    /**
     * These give names to the codes that onNext checks, so the branches read by meaning rather
     * than by number.
     */
    static final int DEVICE_LIMIT = HttpURLConnection.HTTP_FORBIDDEN;
    static final int FORCE_LOGOUT = HttpURLConnection.HTTP_UNAUTHORIZED;
    private static final String GENERIC_ERROR = "Sorry, something went wrong. Please try again.";

    private AddDeviceView view;

    public AddDevicePresenter(AddDeviceView view) {
        this.view = view;
    }

    public void addDevice(Context context, String isoCode, String areaCode, boolean tncAccepted, String lbId,
                          String deviceId, String deviceName, String deviceType, String model, String platform,
                          String os) {
        if (view != null)
            if (NetworkHelper.checkConnection(context)) {
                view.showProgress();
                unSubscribeAll();
                subscribe(view.addDevice(isoCode, areaCode, tncAccepted, lbId, deviceId, deviceName, deviceType,
                        model, platform, os), this);
            } else view.onInternetError();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (view != null) view.onErrorWithRetry(GENERIC_ERROR);
    }

    @Override
    public void onNext(Response<Object> response) {
        if (view == null) return;
        view.hideProgress();
        // For example, 201 calls onAddDeviceSuccess and 403 calls onDeviceLimit. A 500 goes to
        // onAddDeviceError with the text that message() extracts.
        if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_CREATED) view.onAddDeviceSuccess();
        else if (response.code() == DEVICE_LIMIT) view.onDeviceLimit();
        else if (response.code() == FORCE_LOGOUT) view.onForceLogout();
        else view.onAddDeviceError(message(response));
    }

    private static String message(Response<Object> response) {
        try {
            // Any missing error body, non-JSON text, or absent "response" or "msg" key throws, and
            // the catch returns GENERIC_ERROR. For example, {"response":{"msg":"Invalid code"}}
            // yields "Invalid code".
            JsonObject body = JsonParser.parseString(response.errorBody().string()).getAsJsonObject();
            return body.getAsJsonObject("response").get("msg").getAsString();
        } catch (Exception e) {
            return GENERIC_ERROR;
        }
    }
}
