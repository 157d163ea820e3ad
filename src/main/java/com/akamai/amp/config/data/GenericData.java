package com.akamai.amp.config.data;

import com.akamai.amp.utils.LogManager;
import com.akamai.amp.utils.util.Helper;
import com.akamai.amp.utils.util.Predicate;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Abstract implementation of {@link GenericData}
 * by which all data entities should be represented.
 */
public abstract class GenericData {
	private final static String LOG_TAG = "GenericData";

	/**
	 * Meta-data residing on all the data keys.
	 * The key of the metada map is the dimension name and the value of it tells if it's mandatory or not.
	 */
	protected Map<String, Boolean> METADATA = initMetadata();
	
	/**
	 * Must stay below METADATA, because isMandatory reads METADATA; it is computed once, at
	 * construction.
	 */
	protected final Set<String> MANDATORY_METADATA = Helper.filter(getAllMetadata(), isMandatory());
	
	/**
	 * Dimensions map that each key is being set with {@link GenericData#putValue}
	 */
	protected Map<String, String> values = new LinkedHashMap<String, String>();
	
	public GenericData() {}

    /**
     * Implement this in all your children classes in order to
     * determine the meta-data dimensions and whether they are mandatory or not.
     * @return meta-data dimensions and their mandatory flag.
     */
	public abstract Map<String, Boolean> initMetadata();
	
	public Predicate<String> isMandatory() {
		return new Predicate<String>() {
            public boolean apply(String key) {
				// Keys outside the metadata count as not mandatory.
				if (METADATA.containsKey(key)) {
					return METADATA.get(key);
				}

				return false;
            }
        };
	}
	
	public Set<String> getAllMetadata() {
		return METADATA.keySet();
	}
	
	/**
	 * Puts a dimension under this data entity. If a non-official analytics dimension is given
	 * it will log an error and will put this dimension it anyway.
	 * @param key the key of the dimension
	 * @param value the value of the dimension
	 */
	public void putValue (String key, String value) {
		// Keys are case-sensitive, and unknown keys are logged but still stored. A repeated key
		// overwrites its value and keeps its first position in the order.
		if (!getAllMetadata().contains(key))
			LogManager.error(LOG_TAG, "Non-official key used for Analytics Metadata: " + key + ", with value: " + value);
		values.put(key, value);
	}

	/**
	 * For each key-value pair from a given map, it will add this pair to this data entity's dimensions
	 * @param additionalValues
	 */
	public void addValues(Map<String, String> additionalValues) {
		// additionalValues must not be null.
		for (String key : additionalValues.keySet()) {
			putValue(key, additionalValues.get(key));
		}
	}
	
	@Override
	public String toString() {
		return LOG_TAG + " " + values;
	}
}
