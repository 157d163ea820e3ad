/*
 * Checks that AMPTracker sends an event beacon to the URL held in a system property, and that
 * DoGetTask.executeGet returns the HTTP status or null. tearDown restores the property to its
 * earlier value, or clears it, so later tests see the default beacon.
 */
package com.akamai.amp.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.akamai.amp.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class AMPTrackerTest {

    /**
     * Read when the test instance is created, before the test changes the property.
     */
    private final String defaultBeacon = System.getProperty(AMPTracker.BEACON_PROPERTY);

    @After
    public void tearDown() {
        if (defaultBeacon == null) {
            System.clearProperty(AMPTracker.BEACON_PROPERTY);
        } else {
            System.setProperty(AMPTracker.BEACON_PROPERTY, defaultBeacon);
        }
    }

    @Test
    public void beaconReachesTheServer() throws Exception {
        try (LocalServer server = new LocalServer().serve("/pixel.gif", "")) {
            // The base URL ends with "?", so the tracker's query parameters follow it directly.
            System.setProperty(AMPTracker.BEACON_PROPERTY, server.url("/pixel.gif?"));
            AMPTracker tracker = new AMPTracker(RuntimeEnvironment.getApplication());
            tracker.setLicenseData("trial", "com.valtalix", 5);
            tracker.trackEvent(AkamaiEvent.CREATE);
            LocalServer.await(() -> !server.requests.isEmpty());
            String request = server.requests.get(0);
            // The request starts with the pixel path followed by the product, OS and OS-version
            // parameters.
            assertTrue(request, request.startsWith("/pixel.gif?prodver=9.6.0&os=Android&osver="));
            // It ends with the licence type, package, platform and the event name derived from
            // AkamaiEvent.CREATE.
            assertTrue(request, request.endsWith("&lic=trial&pkg=com.valtalix&platform=phone&event=create"));
        }
    }

    @Test
    public void taskReportsTheStatusOrNull() throws Exception {
        try (LocalServer server = new LocalServer()) {
            DoGetTask task = new DoGetTask(result -> { });
            // A path with no route returns its HTTP status, 404.
            assertEquals(Integer.valueOf(404), task.executeGet(server.url("/none"), "create"));
            // Nothing answers on port 9, so the task returns null instead of a status.
            assertEquals(null, task.executeGet("http://127.0.0.1:9/x", "create"));
        }
    }
}
