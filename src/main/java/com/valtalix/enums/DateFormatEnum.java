/*
 * Maps each constant to a date-time pattern string that callers read through getFormat; the string
 * is passed on as is and never parsed or checked here.
 */
package com.valtalix.enums;

public enum DateFormatEnum {
    /**
     * Patterns use the usual Java letters: HH is a 24-hour clock, hh with a is a 12-hour clock
     * with an AM/PM marker, MMMM is the full month name and MMM the short one, so the pattern
     * string, not the constant name, decides the output.
     */
    YYYYMMDD("yyyy-MM-dd"),
    YYYYMMDD_HH_MM("yyyy-MM-dd HH:mm"),
    YYYYMMDD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
    MMMMM_DD_YYYY("MMMM dd, yyyy"),
    MMMM_DD_YYYY("MMM dd, yyyy"),
    MMMMM_DD_YYYY_HH_MM_A("MMMM dd, yyyy hh:mm a"),
    EEEE_MMMM_DD("EEEE, MMMM dd"),
    MMMMM_DD("MMMM dd"),
    MMM_DD_EEE("MMM dd, EEE"),
    MM_DD_YYYY("MM-dd-yyyy"),
    DD_MM_YYYY_HH_MM_A("dd/MM/yyyy hh:mm a"),
    DD_MM_YYYY("dd/MM/yyyy"),
    MM_DD_YYYY_HH_MM_SS("MM-dd-yyyy HH:mm:ss");

    private final String format;

    private DateFormatEnum(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }
}
