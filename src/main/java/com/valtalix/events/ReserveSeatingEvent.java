/*
 * Carries reserved-seating data: a price, lists of available and reserved seat strings, a nested
 * list of seat strings, and two flags.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReserveSeatingEvent {
    @SerializedName("price")
    private double price;

    @SerializedName("available_seats")
    private ArrayList<String> available_seats;

    @SerializedName("reserved_seats")
    private ArrayList<String> reserved_seats;

    @SerializedName("seats")
    ArrayList<ArrayList<String>> seats;

    /**
     * The flags have no SerializedName key, so Gson uses their field names.
     */
    private boolean isForReservation;

    private boolean isVelocityError;


    /**
     * The flags arrive as Boolean objects and are unboxed into boolean fields, so passing null for
     * either throws NullPointerException; they are also adjacent, so swapping them compiles but
     * flips their meaning.
     */
    public ReserveSeatingEvent(double price, ArrayList<String> available_seats, ArrayList<String> reserved_seats, ArrayList<ArrayList<String>> seats, Boolean isForReservation, Boolean isVelocityError){
        this.price = price;
        this.available_seats = available_seats;
        this.reserved_seats = reserved_seats;
        this.seats = seats;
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

    public ArrayList<String> getAvailableSeats() {
        return available_seats;
    }

    public ArrayList<String> getReservedSeats() {
        return reserved_seats;
    }

    public ArrayList<ArrayList<String>> getSeats() {
        return seats;
    }
}
