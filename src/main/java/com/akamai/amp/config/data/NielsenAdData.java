package com.akamai.amp.config.data;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A repository class by which Nielsen data relation to the ad object
 * is being delivered before instantiating the Nielsen tracker.
 */
public class NielsenAdData extends GenericData {

	public NielsenAdData() {
		super();
	}
	
	/**
	 * Metadata is already set up by the superclass initializers before these values are checked.
	 */
	public NielsenAdData(Map<String, String> additionalValues) {
		super();
		addValues(additionalValues);
	}

	@Override
	public Map<String, Boolean> initMetadata() {
		// Mandatory: type, assetid and title; the other four are optional. Insertion order is
		// kept, and the returned map is read-only.
		LinkedHashMap<String, Boolean> mapMetadata = new LinkedHashMap<String, Boolean>();
		mapMetadata.put("type", true);
		mapMetadata.put("assetid", true);
		mapMetadata.put("title", true);
		mapMetadata.put("length", false);
		mapMetadata.put("adloadtype", false);
		mapMetadata.put("tv", false);
		mapMetadata.put("dataSrc", false);
		return Collections.unmodifiableMap(mapMetadata);
	}
}
