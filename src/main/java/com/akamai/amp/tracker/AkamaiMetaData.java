/*
 * Holds the values reported in each tracker beacon and renders them as a query string. The event
 * changes through setEvent and the license fields through setLicenseData.
 */
package com.akamai.amp.tracker;

import com.akamai.amp.utils.Utils;

public class AkamaiMetaData {

    private String os;
    private String osVersion;
    private String licenseString;
    private String packageName;
    private String platform;
    private AkamaiEvent eventType;
    private long daysUntilExpiration;

    AkamaiMetaData(String os, String osVersion, String platform, AkamaiEvent eventType) {
        this.os = os;
        this.osVersion = osVersion;
        this.platform = platform;
        this.eventType = eventType;
    }

    public void setEvent(AkamaiEvent event) {

        this.eventType = event;
    }

    public void setLicenseData(String licenseType, String packageName, long daysUntilExpiration) {
        this.licenseString = licenseType;
        this.packageName = packageName;
        this.daysUntilExpiration = daysUntilExpiration;
    }


    public String toQueryString() {

        // Fields are joined in a fixed order. License fields not yet set appear as the text null,
        // as in lic=null&pkg=null.
        return "prodver=" + Utils.SDK_VERSION + "&" + "os=" + os + "&" + "osver=" + osVersion + "&" + "lic=" + licenseString + "&" + "pkg=" + packageName + "&" + "platform=" + platform + "&" + "event=" + eventType;
    }

    public String getEventType() {
        // Throws NullPointerException if the event is null. The result is passed to DoGetTask for
        // logging.
        return this.eventType.toString();
    }
}
