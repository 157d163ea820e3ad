/*
 * Wraps one CinemaSchedule for passing as an event; Gson maps it to the key cinema_schedule, while
 * the getter uses the camel-case name getCinemaSchedule.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;
import com.valtalix.model.schedule.CinemaSchedule;

public class CinemaScheduleEvent {
    @SerializedName("cinema_schedule")
    private CinemaSchedule cinema_schedule;

    public CinemaScheduleEvent(CinemaSchedule cinema_schedule) {
        this.cinema_schedule = cinema_schedule;
    }

    public CinemaSchedule getCinemaSchedule() {
        return cinema_schedule;
    }
}
