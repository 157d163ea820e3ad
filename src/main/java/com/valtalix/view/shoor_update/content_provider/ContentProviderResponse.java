/*
 * Gson model of the content-provider call. The outer object wraps a Data, which adds the
 * content_providers list to what BaseResponse holds.
 */
package com.valtalix.view.shoor_update.content_provider;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valtalix.model.base.BaseResponse;

import java.util.ArrayList;

/**
 * Body of the content-provider list call: {"response": {status, msg, content_providers: [...]}}.
 */
public class ContentProviderResponse {

    /**
     * Null when the body has no "response" key; ContentProviderPresenter treats that as a failure.
     */
    @Expose
    @SerializedName("response")
    private Data response;

    public Data getResponse() {
        return response;
    }

    public static class Data extends BaseResponse {

        @Expose
        @SerializedName("content_providers")
        private ArrayList<ContentProvider> contentProviders;

        /**
         * Null when the key is absent; the presenter substitutes an empty list.
         */
        public ArrayList<ContentProvider> getContentProviders() {
            return contentProviders;
        }
    }
}
