/*
 * Sends usage beacons. One AkamaiMetaData, built at construction with the CREATE event, is shared
 * by all calls, so license data set earlier travels with every later beacon. Construction sends
 * nothing. Each trackEvent overwrites the event and fires an asynchronous GET.
 */
package com.akamai.amp.tracker;

import android.content.Context;
import android.os.Build;
import android.webkit.URLUtil;

import com.akamai.amp.utils.Utils;

public class AMPTracker implements OnTaskCompleted {

    /** System property that sets the beacon address (runs and tests point it at this machine). */
    public static final String BEACON_PROPERTY = "amp.tracker.beacon";

    private AkamaiMetaData metaData;

    public AMPTracker(Context context) {

        String os = "Android";
        String osVersion = Build.VERSION.RELEASE;
        String platform = Utils.getPlatform(context);
        AkamaiEvent event = AkamaiEvent.CREATE;
        metaData = new AkamaiMetaData(os, osVersion, platform, event);
    }

    public void trackEvent(AkamaiEvent event) {

        metaData.setEvent(event);
        sendBeacon();
    }

    public void setLicenseData(String licenseType, String packageName, long daysUntilExpiration) {

        metaData.setLicenseData(licenseType, packageName, daysUntilExpiration);
    }

    private void sendBeacon() {

        // The query string is appended to the base address. If the combined string fails
        // URLUtil.isValidUrl, no request is made.
        String url = System.getProperty(BEACON_PROPERTY, "https://stats.example/pixel.gif?") + metaData.toQueryString();
        if (URLUtil.isValidUrl(url))
            new DoGetTask(this).execute(url, metaData.getEventType());
    }


    /**
     * The response code, which is null on failure, is ignored.
     */
    @Override
    public void onTaskCompleted(Integer result) {

    }
}
