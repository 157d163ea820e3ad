package com.valtalix.view.shoor_update.device_management;

import com.google.gson.annotations.SerializedName;

/**
 * One device registered on the account, as the device list shows it.
 */
public class Device {

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("device_name")
    private String deviceName;

    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String toString() {
        return deviceName;
    }
}
