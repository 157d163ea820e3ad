package com.valtalix.utils;

import android.content.Context;

import com.valtalix.R;
import com.valtalix.enums.DateFormatEnum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Small static helpers shared by the screens and adapters.
 */
public class Utils {

    /**
     * The class named className, or null when there is none.
     */
    public static Class getClassInstance(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * The name of the method that calls this one (the step a screen records for retry).
     */
    public static String getMethodName() {
        return new Throwable().getStackTrace()[1].getMethodName();
    }

    /**
     * The text shown when a locked account tries to sign in.
     */
    public static String getAccountLockedMessage(Context context) {
        return context.getString(R.string.app_account_locked_message);
    }

    /**
     * Minutes as "2h 5m" ("45m", "2h"); "" for none.
     */
    public static String getRuntime(int minutes) {
        if (minutes <= 0)
            return "";
        int hours = minutes / 60;
        int rest = minutes % 60;
        if (hours == 0)
            return rest + "m";
        return rest == 0 ? hours + "h" : hours + "h " + rest + "m";
    }

    /**
     * A movie duration given in minutes ("125") as getRuntime shows it; any other text unchanged.
     */
    public static String displayMovieRunTime(String duration) {
        try {
            return getRuntime(Integer.parseInt(duration.trim()));
        } catch (NumberFormatException e) {
            return duration;
        }
    }

    /**
     * Re-formats date from one pattern to another; the input unchanged when it does not parse.
     */
    public static String formatDate(String date, DateFormatEnum from, DateFormatEnum to) {
        if (date == null)
            return "";
        try {
            return new SimpleDateFormat(to.getFormat(), Locale.getDefault())
                    .format(new SimpleDateFormat(from.getFormat(), Locale.getDefault()).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
