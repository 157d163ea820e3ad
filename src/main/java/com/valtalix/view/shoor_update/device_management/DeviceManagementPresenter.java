/*
 * Turns the view's two device requests into screen callbacks. getDevices and removeDevice each
 * take an observable from the view, subscribe to it through the inherited subscribe, and hand
 * every response to a Result observer. Result makes the success-or-error decision in one place, so
 * both calls share the same null and status checks and differ only in their onSuccess.
 */
package com.valtalix.view.shoor_update.device_management;

import com.valtalix.presenter.BasePresenter;

import rx.Observer;

/**
 * Lists the account's devices and removes one; status 1 is success, otherwise the server's msg.
 */
public class DeviceManagementPresenter extends BasePresenter {

    private static final String GENERIC_ERROR = "Sorry, something went wrong. Please try again.";

    private DeviceManagementView view;

    public DeviceManagementPresenter(DeviceManagementView view) {
        this.view = view;
    }

    public void getDevices(String userId) {
        // The view both builds the request and receives its outcome; the presenter only reads the
        // response.
        subscribe(view.getDevices(userId), new Result() {
            @Override
            void onSuccess(DevicesResponse.Data data) {
                view.onDevices(data.getDevices());
            }
        });
    }

    public void removeDevice(String userId, String deviceId) {
        // Removal ignores the returned data, so a successful status alone triggers
        // onDeviceRemoved.
        subscribe(view.removeDevice(userId, deviceId), new Result() {
            @Override
            void onSuccess(DevicesResponse.Data data) {
                view.onDeviceRemoved();
            }
        });
    }

    private abstract class Result implements Observer<DevicesResponse> {
        abstract void onSuccess(DevicesResponse.Data data);

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Every stream error, whatever its cause, shows the fixed generic text, never the
            // exception's own message.
            view.onError(GENERIC_ERROR);
        }

        @Override
        public void onNext(DevicesResponse response) {
            // A missing body and a missing response object both fall back to the generic text, so
            // onSuccess never sees null data; any status other than 1 shows the msg the server
            // sent, as is.
            DevicesResponse.Data data = response == null ? null : response.getResponse();
            if (data == null) view.onError(GENERIC_ERROR);
            else if (data.getStatus() == 1) onSuccess(data);
            else view.onError(data.getMsg());
        }
    }
}
