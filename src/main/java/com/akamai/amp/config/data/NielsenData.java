package com.akamai.amp.config.data;

import com.akamai.amp.analytics.AnalyticsTrackerData;

/**
 * The representation of all Nielsen data fields in one single data container
 */
public class NielsenData extends AnalyticsTrackerData {


    /**
     * Dynamic metas relation to the app's data
     */
    private NielsenAppData appData;

    /**
     * Dynamic metas relation to the content's data
     */
    private NielsenContentData contentData;
    
    /**
     * Dynamic metas relation to the ad's data
     */
    @SuppressWarnings("unused")
	private NielsenAdData adData;

    /**
     * Constructs a Nielsen data container; missing parts are replaced with empty ones.
     * @param appData
     * @param contentData
     * @param adData
     */
    public NielsenData(NielsenAppData appData, NielsenContentData contentData, NielsenAdData adData) {
        // A null part is replaced with an empty container, so none of the three fields is ever
        // null.
        this.appData = (appData != null) ? appData : new NielsenAppData();
        this.contentData = (contentData != null) ? contentData : new NielsenContentData();
        this.adData = (adData != null) ? adData : new NielsenAdData();
    }

}
