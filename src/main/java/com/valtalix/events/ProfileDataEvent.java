/*
 * Carries the upcoming-ticket and watchlist counts as strings rather than numbers, so they must be
 * parsed before any arithmetic.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;

public class ProfileDataEvent {
    @SerializedName("upcoming_tickets")
    private String upcoming_tickets;

    @SerializedName("watchlist_count")
    private String watchlist_count;

    /**
     * The empty constructor leaves both counts null.
     */
    public ProfileDataEvent(){

    }

    public ProfileDataEvent(String upcoming_tickets, String watchlist_count) {
        this.upcoming_tickets = upcoming_tickets;
        this.watchlist_count = watchlist_count;
    }

    public String getWatchlistCount() {
        return watchlist_count;
    }

    public String getUpcomingTickets() {
        return upcoming_tickets;
    }

}
