/*
 * Carries the result of a free-seating step: price, seat count, a message and two flags. Only
 * price, seat_count and message have SerializedName keys; the two flags still go through Gson
 * under their field names.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;

public class FreeSeatingEvent {
    @SerializedName("price")
    private double price;

    @SerializedName("seat_count")
    private int seat_count;

    @SerializedName("message")
    private String message;

    private boolean isForReservation;

    private boolean isVelocityError;

    /**
     * The two booleans sit next to each other, so swapping isForReservation and isVelocityError
     * compiles without error but flips their meaning.
     */
    public FreeSeatingEvent(double price, int seat_count, String message, boolean isForReservation, boolean isVelocityError) {
        this.price = price;
        this.seat_count = seat_count;
        this.message = message;
        this.isForReservation = isForReservation;
        this.isVelocityError = isVelocityError;
    }

    public boolean isVelocityError() {
        return isVelocityError;
    }

    public boolean isForReservation() {
        return isForReservation;
    }

    public double getPrice() {
        return price;
    }

    public int getSeatCount() {
        return seat_count;
    }

    public String getMessage() {
        return message;
    }
}
