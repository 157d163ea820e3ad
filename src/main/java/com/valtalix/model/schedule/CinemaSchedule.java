package com.valtalix.model.schedule;

/**
 * A cinema's schedule (CinemaScheduleEvent). Gson model; no screen in this tree reads its fields yet.
 */
public class CinemaSchedule {
}
