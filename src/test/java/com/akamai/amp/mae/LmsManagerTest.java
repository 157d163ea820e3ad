package com.akamai.amp.mae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.akamai.amp.LocalServer;
import com.akamai.amp.media.hls.httpdownloaders.StringHttpDownloader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class LmsManagerTest {

    @After
    public void tearDown() {
        LmsManager.getManager().stopMulticast();
        LmsManager.instance = null;
    }

    @Test
    public void multicastRewritesTheUrlToTheProxy() throws Exception {
        try (LocalServer origin = new LocalServer().serve("/live/master.m3u8", "#EXTM3U")) {
            String url = origin.url("/live/master.m3u8?token=1");
            LmsManager lms = LmsManager.getManager();
            assertFalse(lms.isMulticastEnabled());
            // While multicast is off, the origin URL comes back unchanged.
            assertEquals(url, lms.startMulticast(url));

            lms.enableMulticast("{}");
            assertTrue(lms.isMulticastEnabled());
            String proxied = lms.startMulticast(url);
            assertNotEquals(url, proxied);
            // Only the scheme, host and port are rewritten; the path and the token query survive.
            assertTrue(proxied, proxied.startsWith("http://127.0.0.1:") && proxied.endsWith("/live/master.m3u8?token=1"));
            assertEquals("#EXTM3U", new StringHttpDownloader().loadFile(proxied, null, false));
            // The origin saw the full path and query, so the proxy forwards them as given.
            assertEquals("/live/master.m3u8?token=1", origin.requests.get(0));

            lms.stopMulticast();
            try {
                // Once stopped, the proxy port refuses the connection, so reaching fail() means it
                // is still listening.
                new URL(proxied).openStream().close();
                fail("proxy still running");
            } catch (IOException expected) {
            }
        }
    }

    @Test
    public void brokenLmsConfigStillProxies() {
        LmsManager lms = LmsManager.getManager();
        // Malformed config JSON still turns multicast on.
        lms.enableMulticast("{broken");
        // Only the rewritten prefix is checked, so the unreachable port 9 origin is never fetched.
        assertTrue(lms.startMulticast("http://127.0.0.1:9/a.m3u8").startsWith("http://127.0.0.1:"));
    }
}
