package com.akamai.amp.config.data;

/**
 * IMA ad settings. Ads start enabled until the config turns them off.
 */
public class IMAData {

    /**
     * IMA tag for preRoll ads
     */
    private String    adTagUrl;

    /**
     * True is ads are enabled
     */
    private Boolean   adsEnabled = true;

    /**
     * Sets the IMA preRoll tag that is used by IMA sdk
     * @param adTagUrl
     */
    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }

    /**
     * Delivered to invoke the ads whether they should be enabled or disabled
     * @param adsEnabled
     */
    public void setAdsEnabled(Boolean adsEnabled) {
        // Being boxed, null is accepted and replaces the default true.
        this.adsEnabled = adsEnabled;
    }
}
