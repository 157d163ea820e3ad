/*
 * Declares the Nielsen content-level keys for GenericData. Seven of the 20 are mandatory: type,
 * assetid, isfullepisode, program, title, length and airdate.
 */
package com.akamai.amp.config.data;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A repository class by which Nielsen data relation to the content's data
 * is being delivered before instantiating the Nielsen tracker.
 */
public class NielsenContentData extends GenericData {

	public NielsenContentData() {
		super();
	}
	
	/**
	 * Pairs pass through putValue one at a time; keys outside the list below are logged as
	 * non-official but kept.
	 */
	public NielsenContentData(Map<String, String> additionalValues) {
		super();
		addValues(additionalValues);
	}
	
	@Override
	public Map<String, Boolean> initMetadata() {
		
		// Keys are case-sensitive, so segA and sega would be different entries, and isMandatory
		// returns false for any key missing from this map.
		LinkedHashMap<String, Boolean> mapMetadata = new LinkedHashMap<String, Boolean>();
		mapMetadata.put("clientid", false);
		mapMetadata.put("subbrand", false);
		mapMetadata.put("type", true);
		mapMetadata.put("assetid", true);
		mapMetadata.put("section", false);
		mapMetadata.put("isfullepisode", true);
		mapMetadata.put("program", true);
		mapMetadata.put("title", true);
		mapMetadata.put("length", true);
		mapMetadata.put("segA", false);
		mapMetadata.put("segB", false);
		mapMetadata.put("segC", false);
		mapMetadata.put("crossId1", false);
		mapMetadata.put("crossId2", false);
		mapMetadata.put("airdate", true);
		mapMetadata.put("pipmode", false);
		mapMetadata.put("adloadtype", false);
		mapMetadata.put("adModel", false);
		mapMetadata.put("progen", false);
		mapMetadata.put("hasAds", false);
		
		return Collections.unmodifiableMap(mapMetadata);
	}
}
