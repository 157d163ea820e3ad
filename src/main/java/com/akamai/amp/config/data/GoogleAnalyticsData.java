/*
 * Carries the Google Analytics tracking ID alongside the analytics tracker data it extends.
 */
package com.akamai.amp.config.data;

import com.akamai.amp.analytics.AnalyticsTrackerData;

public class GoogleAnalyticsData extends AnalyticsTrackerData {

    private String trackingId;

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }
}
