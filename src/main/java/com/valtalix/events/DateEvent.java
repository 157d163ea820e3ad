/*
 * Carries a list of the schedule Date type, not java.util.Date, under the key dates, as the import
 * shows.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;
import com.valtalix.model.schedule.Date;

import java.util.ArrayList;

public class DateEvent {
    @SerializedName("dates")
    private ArrayList<Date> dates;

    public DateEvent(ArrayList<Date> dates) {
        this.dates = dates;
    }

    public ArrayList<Date> getDates() {
        return dates;
    }
}
