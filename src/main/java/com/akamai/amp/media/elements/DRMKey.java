package com.akamai.amp.media.elements;

import com.akamai.amp.media.exowrapper2.drm.DrmScheme;

/**
 * The licence server of one DRM system for a {@link Media}.
 */
public class DRMKey {
    private DrmScheme drmScheme;
    private String licenseURL;

    public DrmScheme getDRMScheme() { return drmScheme; }
    public void setDRMScheme(DrmScheme drmScheme) { this.drmScheme = drmScheme; }
    public String getLicenseURL() { return licenseURL; }
    public void setLicenseURL(String licenseURL) { this.licenseURL = licenseURL; }
}
