/*
 * Holds the FreeWheel ad settings that setFreeWheelData obtains from the config parser; the shown
 * members only store values.
 */
package com.akamai.amp.config.data;

public class FreewheelData {

    /**
     * Ads count as enabled until setFreewheelEnabled(false) is called.
     */
    private boolean isFreewheelEnabled = true;

    /**
     * Stays 0 when no network ID is set.
     */
    private int    fwNetworkId;
    private String fwAdsURL;
    private String fwProfile;
    private String fwSiteSectionId;
    private String fwVideoAssetId;

    public void setFreewheelEnabled(boolean isFreewheelEnabled) {
        this.isFreewheelEnabled = isFreewheelEnabled;
    }

    public void setFwNetworkId(int fwNetworkId) {
        this.fwNetworkId = fwNetworkId;
    }

    public void setFwAdsURL(String fwAdsURL) {
        this.fwAdsURL = fwAdsURL;
    }

    public void setFwProfile(String fwProfile) {
        this.fwProfile = fwProfile;
    }

    public void setFwSiteSectionId(String fwSiteSectionId) {
        this.fwSiteSectionId = fwSiteSectionId;
    }

    public void setFwVideoAssetId(String fwVideoAssetId) {
        this.fwVideoAssetId = fwVideoAssetId;
    }
}
