/*
 * Declares the Nielsen app-level keys, and which of them are mandatory, on top of GenericData's
 * key-value store. Of the 18 keys, appid, appversion, appname and sfcode are mandatory.
 */
package com.akamai.amp.config.data;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A repository class by which Nielsen data relation to the app's data
 * is being delivered before instantiating the Nielsen tracker.
 */
public class NielsenAppData extends GenericData {

	public NielsenAppData() {
		super();
	}
	
	/**
	 * Each pair goes through putValue, so a key not listed below is logged as an error but is
	 * still stored.
	 */
	public NielsenAppData(Map<String, String> additionalValues) {
		super();
		addValues(additionalValues);
	}
	
	@Override
	public Map<String, Boolean> initMetadata() {
		LinkedHashMap<String, Boolean> mapMetadata = new LinkedHashMap<String, Boolean>();
		mapMetadata.put("appid", true);
		mapMetadata.put("appversion", true);
		mapMetadata.put("appname", true);
		mapMetadata.put("sfcode", true);
		mapMetadata.put("longitude", false);
		mapMetadata.put("latitude", false);
		mapMetadata.put("dma", false);
		mapMetadata.put("ccode", false);
		mapMetadata.put("nol_devDebug", false);
		mapMetadata.put("channelName", false);
		mapMetadata.put("clientid", false);
		mapMetadata.put("prod", false);
		mapMetadata.put("category", false);
		mapMetadata.put("tfid", false);
		mapMetadata.put("vcid", false);
		mapMetadata.put("sid", false);
		mapMetadata.put("pd", false);
		mapMetadata.put("nol_url_override", false);
		return Collections.unmodifiableMap(mapMetadata);
	}
}
