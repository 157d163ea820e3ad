/*
 * The screen side of device management: it builds both request observables for the presenter and
 * takes back the device list, a removal or an error text.
 */
package com.valtalix.view.shoor_update.device_management;

import java.util.ArrayList;

import rx.Observable;

public interface DeviceManagementView {

    Observable<DevicesResponse> getDevices(String userId);

    Observable<DevicesResponse> removeDevice(String userId, String deviceId);

    void onDevices(ArrayList<Device> devices);

    void onDeviceRemoved();

    void onError(String message);
}
