/*
 * Bundles the show details that go with a claim code: movie and theater ids, show date and time,
 * seat count, ticket price and discount. All values are fixed at construction and read through
 * getters, and Gson maps each field to its snake_case key.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;

public class ClaimCodeEvent {
    @SerializedName("movie_id")
    private String movie_id;

    @SerializedName("theater_id")
    private String theater_id;

    /**
     * Date and time are kept as text and never parsed here, so their format is whatever the sender
     * used.
     */
    @SerializedName("show_date")
    private String show_date;

    @SerializedName("show_time")
    private String show_time;

    @SerializedName("seat_count")
    private int seat_count;

    /**
     * Price and discount are doubles, so sums of them can carry binary rounding; for example 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    @SerializedName("ticket_price")
    private double ticket_price;

    /**
     * The class neither applies the discount nor checks it against ticket_price or seat_count.
     */
    @SerializedName("discount")
    private double discount;

    public ClaimCodeEvent(String movie_id, String theater_id, String show_date, String show_time, int seat_count, double ticket_price, double discount) {
        this.movie_id = movie_id;
        this.theater_id = theater_id;
        this.show_date = show_date;
        this.show_time = show_time;
        this.seat_count = seat_count;
        this.ticket_price = ticket_price;
        this.discount = discount;
    }

    public String getMovieId() {
        return movie_id;
    }

    public String getTheaterId() {
        return theater_id;
    }

    public String getShowDate() {
        return show_date;
    }

    public String getShowTime() {
        return show_time;
    }

    public int getSeatCount() {
        return seat_count;
    }

    public double getTicketPrice() {
        return ticket_price;
    }

    public double getDiscount() {
        return discount;
    }
}
