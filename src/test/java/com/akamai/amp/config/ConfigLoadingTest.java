/*
 * Loads player configuration as JSON and XML, either downloaded from a local HTTP server or passed
 * in as a string, and checks the sections it fills in the shared Config instance. setUp clears
 * that shared instance and the downloader's pending exception, then serves both documents;
 * tearDown closes the server and clears the config again, so no test sees another's state. Private
 * fields are read by name through field(...). loadAsync starts a download and waits for the
 * loader's callback, and the two assert helpers hold the checks shared by the download and string
 * paths.
 */
package com.akamai.amp.config;

import static com.akamai.amp.LocalServer.await;
import static com.akamai.amp.LocalServer.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.akamai.amp.LocalServer;
import com.akamai.amp.media.hls.httpdownloaders.HttpDownloader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ConfigLoadingTest {

    /**
     * The assertions expect the top-level adId to end up as "fw-1" from the freewheel section, not
     * "ima-1" from the ima section.
     */
    static final String JSON = "{\"ima\":{\"adTagUrl\":\"http://127.0.0.1/ads\",\"enabled\":false,\"adId\":\"ima-1\"},"
            + "\"freewheel\":{\"networkId\":42,\"adId\":\"fw-1\"},"
            + "\"googleanalytics\":{\"trackingId\":\"UA-1\"},"
            + "\"mediaanalytics\":{\"config\":\"http://127.0.0.1/ma.xml\",\"dimensions\":{\"viewerId\":\"v1\"}},"
            + "\"nielsen\":{\"app\":{\"appid\":\"A1\"}}}";

    /**
     * The view element's autoHide="3000" attribute is expected to switch on _autoHideControlBar
     * and set _controlBarShowTime to 3000.
     */
    static final String XML = "<player><ima><enabled>false</enabled><preroll><adTagUrl>http://127.0.0.1/pre</adTagUrl></preroll></ima>"
            + "<mediaanalytics><config>http://127.0.0.1/ma.xml</config>"
            + "<dimensions><title>T</title><config>c</config><after>a</after></dimensions></mediaanalytics>"
            + "<comscore><c2>C2</c2></comscore><view><element id=\"controls\" autoHide=\"3000\"/></view></player>";

    /**
     * Counts how many times an AMPConfigLoader calls back; each loader gets
     * loaded::incrementAndGet as its listener.
     */
    private final AtomicInteger loaded = new AtomicInteger();
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        Config.getConfig().clearConfig();
        // Drains any exception left over from earlier, so the failure test sees only the one its
        // own download records.
        HttpDownloader.fetchLatestExceptionAndNullify();
        server = new LocalServer().serve("/player.json", JSON).serve("/player.xml", XML);
    }

    @After
    public void tearDown() {
        server.close();
        Config.getConfig().clearConfig();
    }

    private void loadAsync(String url) throws InterruptedException {
        // The true flag is used here with a URL; the string tests pass false with the document
        // itself.
        new AMPConfigLoader(loaded::incrementAndGet).loadConfig(url, true);
        await(() -> loaded.get() > 0);
        // Checked after the wait so a second, late notification would still fail the test.
        assertEquals(1, loaded.get());
    }

    private static void assertJsonSections(Config config) throws Exception {
        assertEquals("http://127.0.0.1/ads", field(config.imaData, "adTagUrl"));
        assertEquals(false, field(config.imaData, "adsEnabled"));
        assertEquals(42, field(config.freewheelData, "fwNetworkId"));
        assertEquals("fw-1", field(config, "adId"));
        assertEquals("UA-1", field(config.googleAnalyticsData, "trackingId"));
        assertEquals("http://127.0.0.1/ma.xml", field(config.mediaAnalyticsData, "mediaAnalyticsBeacon"));
        assertEquals("v1", config.mediaAnalyticsData.getMediaAnalyticsDimensions().get("viewerId"));
        Object app = field(config.nielsenData, "appData");
        // Compared through toString() so the check does not depend on which map type holds the
        // Nielsen app data.
        assertTrue(app.toString().contains("appid=A1"));
        // The JSON has no heartbeat section, so that data stays null.
        assertNull(config.heartbeatConfigurationData);
    }

    private static void assertXmlSections(Config config) throws Exception {
        assertEquals("http://127.0.0.1/pre", field(config.imaData, "adTagUrl"));
        assertEquals(false, field(config.imaData, "adsEnabled"));
        assertEquals("http://127.0.0.1/ma.xml", field(config.mediaAnalyticsData, "mediaAnalyticsBeacon"));
        // a dimension named like a keyword ("config") does not end the parse
        Map<String, String> dimensions = config.mediaAnalyticsData.getMediaAnalyticsDimensions();
        assertEquals("T", dimensions.get("title"));
        assertEquals("c", dimensions.get("config"));
        assertEquals("a", dimensions.get("after"));
        assertEquals("C2", field(config, "_comscoreC2"));
        assertTrue(config._autoHideControlBar);
        assertEquals(3000, config._controlBarShowTime);
    }

    @Test
    public void jsonConfigFromServerIsDownloadedOnceAndFillsTheSections() throws Exception {
        loadAsync(server.url("/player.json"));
        Config config = Config.getConfig();
        assertTrue(config.configLoaded);
        assertTrue(config.isJsonFormat);
        // A single recorded request shows the document was fetched once, not once per section.
        assertEquals(1, server.requests.size());
        assertJsonSections(config);
    }

    @Test
    public void xmlConfigFromServer() throws Exception {
        loadAsync(server.url("/player.xml"));
        assertTrue(Config.getConfig().configLoaded);
        assertFalse(Config.getConfig().isJsonFormat);
        assertXmlSections(Config.getConfig());
    }

    @Test
    public void jsonConfigFromString() throws Exception {
        // With false the string is parsed in place, and the callback has already fired by the time
        // loadConfig returns.
        new AMPConfigLoader(loaded::incrementAndGet).loadConfig(JSON, false);
        assertEquals(1, loaded.get());
        assertTrue(Config.getConfig().configLoaded);
        assertJsonSections(Config.getConfig());
    }

    @Test
    public void xmlConfigFromString() throws Exception {
        // Parsed directly, with a name plus the content and no loader or callback.
        Config.getConfig().parseXMLConfig("player.xml", XML);
        assertXmlSections(Config.getConfig());
    }

    @Test
    public void failedDownloadStillNotifiesAndReportsTheError() throws Exception {
        // No route exists for this path, yet loadAsync still sees exactly one callback.
        loadAsync(server.url("/missing.json"));
        assertFalse(Config.getConfig().configLoaded);
        assertNotNull(HttpDownloader.fetchLatestExceptionAndNullify());
        // The second fetch returns null, which shows fetchLatestExceptionAndNullify clears what it
        // hands back.
        assertNull(HttpDownloader.fetchLatestExceptionAndNullify());
    }

    @Test
    public void missingOrBrokenJsonGivesEmptySections() throws Exception {
        // null, malformed text and an empty object all leave the ima and nielsen data and adId
        // null, while mediaAnalyticsData still exists with an empty dimensions map.
        for (String json : new String[] {null, "{not json", "{}"}) {
            // A fresh Config for each input, so one parse cannot leave data behind for the next.
            Config config = new Config();
            config.parseJsonConfig(json);
            assertNull(config.imaData);
            assertNull(config.nielsenData);
            assertNull(field(config, "adId"));
            assertTrue(config.mediaAnalyticsData.getMediaAnalyticsDimensions().isEmpty());
        }
    }

    @Test
    public void javaBuiltConfigReplacesTheExistingOne() {
        Config existing = Config.getConfig();
        AMPConfig ampConfig = new AMPConfig();
        ampConfig.getConfig().autoplay = false;
        // assignConfigToPlayer makes this AMPConfig's Config the shared one and marks it loaded.
        ampConfig.assignConfigToPlayer();
        assertSame(ampConfig.getConfig(), Config.getConfig());
        assertTrue(Config.getConfig().configLoaded);
        assertFalse(Config.getConfig().autoplay);
        // The previously shared instance is replaced, not updated: its configLoaded flag stays
        // false.
        assertFalse(existing.configLoaded);
    }
}
