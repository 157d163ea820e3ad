package com.akamai.amp.config.data;

import com.akamai.amp.analytics.AnalyticsTrackerData;
import com.akamai.amp.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Internal class that holds the media analytics beacon and dimensions.
 */
public class MediaAnalyticsData extends AnalyticsTrackerData {

	private String				mediaAnalyticsBeacon;

	private Map<String,String> 	mediaAnalyticsDimensions;
	
	public MediaAnalyticsData() {
		this.mediaAnalyticsBeacon = null;
		mediaAnalyticsDimensions = new HashMap<String, String>();
		// Starts with an empty beacon, so the field is not left null after construction.
		setMediaAnalyticsBeacon("");
	}
	
	/**
	 * Sets the MA beacon to which the constructed data should be directed.
	 * @param mediaAnalyticsBeacon the beacon, must not be null
	 */
	public void setMediaAnalyticsBeacon(String mediaAnalyticsBeacon) {
		this.mediaAnalyticsBeacon = Utils.requireNonNull(mediaAnalyticsBeacon);
	}

	/**
	 * Gets the MA dimensions if been provided in AMP JSON.
	 * @return A map of key-value was initialized of any MA dimensions/
	 */
	public Map<String, String> getMediaAnalyticsDimensions() {
		// Returns the live map; Config.parseXMLConfig clears and fills it directly.
		return mediaAnalyticsDimensions;
	}

	public void setMediaAnalyticsDimensions(Map<String, String> mediaAnalyticsDimensions) {
		// Stored as given, so later changes to the caller's map show through here.
		this.mediaAnalyticsDimensions = mediaAnalyticsDimensions;
	}
}
