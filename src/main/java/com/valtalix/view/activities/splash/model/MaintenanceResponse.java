package com.valtalix.view.activities.splash.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valtalix.model.base.BaseResponse;

/**
 * Answer of the maintenance check: {"response": {status, msg, is_maintenance}}. While the service
 * is down for maintenance, is_maintenance is true and msg is the text to show.
 */
public class MaintenanceResponse {

    @Expose
    @SerializedName("response")
    private Data response;

    public Data getResponse() {
        return response;
    }

    public static class Data extends BaseResponse {

        @Expose
        @SerializedName("is_maintenance")
        private boolean maintenance;

        public boolean isMaintenance() {
            return maintenance;
        }
    }
}
