/*
 * Abstract holder of public ad metadata fields, each starting with a placeholder default. toString
 * joins the fields into one log line through getString.
 */
package com.akamai.amp.ads;

/**
 * Base class to represent some generic information about an ad.
 *
 */
public abstract class AdsInfo {

    private static final String TAG = "AdsInfo";

    public String adId = "-UNKNOWN-";
    public String name = "-UNKNOWN-";
    public int lengthInSeconds = 0;
    public double positionInStream = 1;
    public int adBreakTotal = 1;
    public int positionInAdBreak = 1;
    public AdPosition adPosition = AdPosition.PREROLL;
    /**
     * Negative -1 marks that no pod maximum duration has been set.
     */
    public double adPodMaxDuration = -1.0; // -1 is default value

    @Override
    public String toString() {
        return getString(adId) + " " + this.getClass().getSimpleName() + " " + getString(lengthInSeconds) + "seconds, " + getString(adPosition) + getString(positionInAdBreak) + "/ " + getString(adBreakTotal);


    }

    /**
     * Null becomes "" and anything else gains a trailing space, so adId "a1", 30 s and PREROLL 1
     * of 1 produce "a1  Sub 30 seconds, PREROLL 1 / 1 ".
     */
    private String getString(Object object) {
        return object == null ? "" : object.toString() + " ";
    }

}
