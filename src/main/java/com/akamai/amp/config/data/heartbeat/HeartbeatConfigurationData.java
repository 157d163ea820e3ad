package com.akamai.amp.config.data.heartbeat;

import com.akamai.amp.analytics.AnalyticsTrackerData;

/**
 * Adobe Heartbeat settings of the config; present when the config has a "heartbeat" section.
 */
public class HeartbeatConfigurationData extends AnalyticsTrackerData {
}
