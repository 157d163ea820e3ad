/*
 * Gson envelope of the tickets request, which TicketsFragment receives wrapped in a retrofit
 * Response. Data adds the ticket list to the status and msg fields that BaseResponse carries.
 */
package com.valtalix.view.shoor_update.tickets;

import com.google.gson.annotations.SerializedName;
import com.valtalix.model.base.BaseResponse;
import com.valtalix.view.shoor_update.stream.model.Stream;

import java.util.ArrayList;

/**
 * The user's stream tickets: {"response": {status, msg, tickets: [Stream…]}}.
 */
public class TicketsResponse {
    @SerializedName("response")
    private Data response;

    public Data getResponse() {
        return response;
    }

    public static class Data extends BaseResponse {
        @SerializedName("tickets")
        private ArrayList<Stream> tickets;

        /**
         * Returns null when the server leaves out the tickets key; an empty array gives an empty
         * list.
         */
        public ArrayList<Stream> getTickets() {
            return tickets;
        }
    }
}
