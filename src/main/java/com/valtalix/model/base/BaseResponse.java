package com.valtalix.model.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The status part every API answer carries inside its "response" object: status 1 means success,
 * any other value a refusal whose reason is in msg.
 */
public class BaseResponse {

    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("msg")
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
