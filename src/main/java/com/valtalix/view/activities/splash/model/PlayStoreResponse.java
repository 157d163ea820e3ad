package com.valtalix.view.activities.splash.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valtalix.model.base.BaseResponse;

/**
 * Answer of the app-version call: {"response": {status, msg, version}}: the version now in the
 * store.
 */
public class PlayStoreResponse {

    @Expose
    @SerializedName("response")
    private Data response;

    public Data getResponse() {
        return response;
    }

    public static class Data extends BaseResponse {

        @Expose
        @SerializedName("version")
        private String version;

        public String getVersion() {
            return version;
        }
    }
}
