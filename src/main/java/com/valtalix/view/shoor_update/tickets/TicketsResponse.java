package com.valtalix.view.shoor_update.tickets;

import com.google.gson.annotations.SerializedName;
import com.valtalix.model.base.BaseResponse;
import com.valtalix.view.shoor_update.stream.model.Stream;

import java.util.ArrayList;

/**
 * The user's stream tickets: {"status":1,"msg":"","data":[Stream…]}.
 */
public class TicketsResponse extends BaseResponse {
    @SerializedName("data")
    private ArrayList<Stream> data;

    public ArrayList<Stream> getData() {
        return data;
    }
}
