/*
 * Analytics data class that declares no fields or methods.
 */
package com.akamai.amp.analytics;

public class AnalyticsTrackerData {
}
