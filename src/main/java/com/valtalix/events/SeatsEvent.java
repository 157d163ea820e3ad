/*
 * Carries the ids and settings for a seating step, all as strings: theater, schedule, cinema and
 * time ids, price, seating type and a free-seating message, plus a reservation flag. Price is text
 * here, so it must be parsed before any arithmetic, whereas FreeSeatingEvent and
 * ReserveSeatingEvent hold it as a double.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;

public class SeatsEvent {

    @SerializedName("theater_id")
    private String theater_id;

    @SerializedName("schedule_id")
    private String schedule_id;

    @SerializedName("cinema_id")
    private String cinema_id;

    @SerializedName("time_id")
    private String time_id;

    @SerializedName("price")
    private String price;

    @SerializedName("seating_type")
    private String seating_type;

    @SerializedName("free_seating_message")
    private String free_seating_message;

    /**
     * No SerializedName key, so Gson maps this flag as isForReservation.
     */
    private boolean isForReservation;

    /**
     * Seven String parameters in a row mean that swapping two compiles silently and mixes up the
     * values, so keep the order theater, schedule, cinema, time, price, seating type, message;
     * this constructor leaves isForReservation false.
     */
    public SeatsEvent(String theater_id, String schedule_id, String cinema_id, String time_id, String price, String seating_type, String free_seating_message) {
        this.theater_id = theater_id;
        this.schedule_id = schedule_id;
        this.cinema_id = cinema_id;
        this.time_id = time_id;
        this.price = price;
        this.seating_type = seating_type;
        this.free_seating_message = free_seating_message;
    }

    /**
     * The Boolean argument is unboxed into the boolean field, so passing null throws
     * NullPointerException.
     */
    public SeatsEvent(String theater_id, String schedule_id, String cinema_id, String time_id, String price, String seating_type, String free_seating_message, Boolean isForReservation) {
        this.theater_id = theater_id;
        this.schedule_id = schedule_id;
        this.cinema_id = cinema_id;
        this.time_id = time_id;
        this.price = price;
        this.seating_type = seating_type;
        this.free_seating_message = free_seating_message;
        this.isForReservation = isForReservation;
    }

    public boolean isForReservation(){
        return isForReservation;
    }

    public String getTheaterId() {
        return theater_id;
    }

    public String getScheduleId() {
        return schedule_id;
    }

    public String getCinemaId() {
        return cinema_id;
    }

    public String getTimeId() {
        return time_id;
    }

    public String getPrice() {
        return price;
    }

    public String getSeatingType() {
        return seating_type;
    }

    public String getFreeSeatingMessage() {
        return free_seating_message;
    }
}
