package com.valtalix.view.shoor_update.device_management;

import com.google.gson.annotations.SerializedName;
import com.valtalix.model.base.BaseResponse;

import java.util.ArrayList;

/**
 * Answer of the device list and device removal: {"response": {status, msg, devices}}.
 */
public class DevicesResponse {

    @SerializedName("response")
    private Data response;

    public Data getResponse() {
        return response;
    }

    public static class Data extends BaseResponse {
        @SerializedName("devices")
        private ArrayList<Device> devices;

        public ArrayList<Device> getDevices() {
            return devices;
        }
    }
}
