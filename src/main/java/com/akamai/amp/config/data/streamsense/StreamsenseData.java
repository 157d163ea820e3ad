package com.akamai.amp.config.data.streamsense;

import com.akamai.amp.analytics.AnalyticsTrackerData;

/**
 * comScore Streamsense settings of the config; present when the config has a "streamsense" section.
 */
public class StreamsenseData extends AnalyticsTrackerData {
}
