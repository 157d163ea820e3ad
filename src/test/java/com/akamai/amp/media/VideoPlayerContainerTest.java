/*
 * Runs VideoPlayerContainer inside a Robolectric activity against a local HLS server, whose master
 * playlist lists three variants that all serve the same two-segment media playlist. The container
 * callback writes "created", "ready <url>" and "error <type>" into calls, and each ready callback
 * subscribes to the current player's events, which go into events. Each test resets the licence
 * manager first. The tests cover licence refusal, playing to the end, native mode, feed and media
 * JSON input, DRM re-preparation, recovery on reconnect, and request headers. Simulated time is
 * advanced with the main looper's idleFor, while real asynchronous work is waited for with await.
 */
package com.akamai.amp.media;

import static com.akamai.amp.LocalServer.await;
import static com.akamai.amp.license.LicenseTest.logged;
import static com.akamai.amp.license.LicenseTest.requestHostedLicence;
import static com.akamai.amp.license.LicenseTest.resetLicenceManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.akamai.amp.LocalServer;
import com.akamai.amp.exoplayer2.Player;
import com.akamai.amp.media.elements.MediaResource;
import com.akamai.amp.media.errors.ErrorType;
import com.akamai.amp.media.exowrapper2.drm.DrmScheme;
import com.akamai.amp.poster.Poster;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import licenseserver.RefusingLicenseServer;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerContainerTest {
    /**
     * The variants are not in bandwidth order; the 500000 variant, listed first, is the one whose
     * rate (500000 / 1000 = 500) the bitrate assertion expects.
     */
    public static final String MASTER = "#EXTM3U\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=500000,RESOLUTION=640x360\nlow.m3u8\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=2000000,RESOLUTION=1920x1080\nhigh.m3u8\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=1000000,RESOLUTION=1280x720\nmid.m3u8\n";
    /**
     * Two 4.0-second segments closed by ENDLIST give a fixed 8-second duration.
     */
    public static final String MEDIA = "#EXTM3U\n#EXTINF:4.0,\ns1.ts\n#EXTINF:4.0,\ns2.ts\n#EXT-X-ENDLIST\n";

    private final List<String> calls = new ArrayList<>();
    private final List<Integer> events = new ArrayList<>();
    private LocalServer server;
    private VideoPlayerContainer container;

    /**
     * Public and static so that other tests can serve the same HLS set.
     */
    public static LocalServer hlsServer() throws Exception {
        return new LocalServer().serve("/master.m3u8", MASTER).serve("/low.m3u8", MEDIA)
                .serve("/high.m3u8", MEDIA).serve("/mid.m3u8", MEDIA);
    }

    @Before
    public void setUp() throws Exception {
        resetLicenceManager();
        server = hlsServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new VideoPlayerContainer(activity);
        activity.setContentView(container);
        container.addVideoPlayerContainerCallback(new VideoPlayerContainer.VideoPlayerContainerCallback() {
            @Override
            public void onResourceReady(MediaResource resource) {
                calls.add("ready " + resource.getUrl());
                // Subscribed at ready time, on whatever player the container holds then, so events
                // come only from a player that reached ready.
                container.getVideoPlayer().addEventsListener(event -> events.add(event));
            }

            @Override
            public void onResourceError(ErrorType error, Exception exception) {
                calls.add("error " + error);
            }

            @Override
            public void onVideoPlayerCreated() {
                calls.add("created");
            }
        });
    }

    @After
    public void tearDown() {
        server.close();
    }

    private VideoPlayerViewExo exo() {
        // Assumes the default mode, in which the container builds a VideoPlayerViewExo.
        return (VideoPlayerViewExo) container.getVideoPlayer();
    }

    @Test
    public void preparedStreamLoadsButTheRefusedLicenceKeepsItFromPlaying() throws Exception {
        RefusingLicenseServer licenceServer = new RefusingLicenseServer();
        try {
            // The licence is refused before anything is prepared.
            requestHostedLicence(licenceServer.getHost());
            container.prepareResource(server.url("/master.m3u8"));
            // Preparing does not wait for the licence: "created" and "ready" arrive before
            // prepareResource returns.
            assertEquals(List.of("created", "ready " + server.url("/master.m3u8")), calls);

            // play() returns false when the licence is refused, yet the stream still loads up to
            // the ready state.
            assertFalse(exo().play(new MediaResource() {{ setUrl(server.url("/master.m3u8")); }}));
            assertTrue(logged("The api key provided is invalid"));
            await(() -> exo().getPlaybackState() == Player.STATE_READY);
            assertEquals(List.of(VideoPlayerView.PLAYER_EVENT_TYPE_READY), events);
            // 2 segments × 4.0 s = 8000 ms, and 8000 / 1000 = 8.
            assertEquals(8, container.getDuration() / 1000);
            assertEquals(3, exo().getQualityLevels().size());
            assertEquals(500, exo().getCurrentBitrate());

            container.start();   // resume: refused again
            // Two simulated seconds pass with the licence still refused; no playback starts and
            // the position stays at 0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertFalse(container.isPlaying());
            assertEquals(0, container.getCurrentPosition());
        } finally {
            licenceServer.stop();
        }
    }

    @Test
    public void playsToTheEndBehindTheLicenceCheck() throws Exception {
        container.prepareResource(server.url("/master.m3u8"));
        exo().load(server.url("/master.m3u8"), true);   // begins behind the licence check, which stays in force
        await(() -> container.isPlaying());

        // Three simulated seconds of playback put the position at 3000 ms, which is 3 after
        // dividing by 1000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, container.getCurrentPosition() / 1000);
        // Seeking to 7000 ms leaves 1000 ms of the 8000 ms stream, so two more seconds take
        // playback past the end.
        container.seekTo(7000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Player.STATE_ENDED, exo().getPlaybackState());
        // Reaching the end adds the STOPPED event after READY.
        assertEquals(List.of(VideoPlayerView.PLAYER_EVENT_TYPE_READY, VideoPlayerView.PLAYER_EVENT_TYPE_STOPPED), events);
    }

    @Test
    public void nativeModeBuildsTheMediaPlayerView() {
        // ShadowMediaPlayer needs media info for the URL; 5000 ms is what later gives a duration
        // of 5.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url("/clip.mp4")), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // With mode 4 the container builds a VideoPlayerViewNativeBasic, as asserted below.
        container.setDefaultMode(4);
        container.prepareResource(server.url("/clip.mp4"));
        MediaResource resource = new MediaResource();
        resource.setUrl(server.url("/clip.mp4"));
        assertFalse(container.getVideoPlayer().play(resource));   // no licence at all
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(container.getVideoPlayer() instanceof VideoPlayerViewNativeBasic);
        assertEquals(List.of(VideoPlayerView.PLAYER_EVENT_TYPE_READY), events);
        assertEquals(5, container.getDuration() / 1000);
        // The native path runs the local licence check, which logs that no key is set.
        assertTrue(logged("Local license key not set"));
    }

    @Test
    public void feedUrlPreparesItsStreamAndAFailedFeedIsReported() throws Exception {
        server.serve("/feed.json", "{\"channel\":{\"item\":{\"media-group\":{\"media-content\":[{\"@attributes\":"
                + "{\"type\":\"application/x-mpegURL\",\"url\":\"" + server.url("/master.m3u8") + "\"}}]}}}}");
        container.setFeedURL(server.url("/feed.json"));
        // The feed is fetched asynchronously, so the test waits for both the created and the ready
        // entries.
        await(() -> calls.size() >= 2);
        assertEquals(List.of("created", "ready " + server.url("/master.m3u8")), calls);

        calls.clear();
        container.setFeedURL(server.url("/missing.json"));
        await(() -> !calls.isEmpty());
        // A feed that cannot be fetched produces exactly one error callback, and no "created"
        // entry.
        assertEquals(List.of("error VIDEO_PLAYER_CONTAINER_ERROR"), calls);
    }

    @Test
    public void mediaJsonWithPosterKeepsOnePosterAndDrmPrepareStopsTheOldPlayer() throws Exception {
        String media = "{\"title\":\"T\",\"poster\":\"" + server.url("/poster.png") + "\",\"source\":[{\"src\":\""
                + server.url("/master.m3u8") + "\",\"type\":\"application/x-mpegURL\"}]}";
        container.setMediaData(media);
        VideoPlayerView first = container.getVideoPlayer();
        first.play(new MediaResource() {{ setUrl(server.url("/master.m3u8")); }});
        // The same media JSON a second time must replace the poster, not add one, and return the
        // first player to idle.
        container.setMediaData(media);
        assertEquals(1, count(Poster.class));
        assertEquals(Player.STATE_IDLE, ((VideoPlayerViewExo) first).getPlaybackState());

        VideoPlayerViewExo second = exo();   // the player the DRM prepare replaces
        second.play(new MediaResource() {{ setUrl(server.url("/master.m3u8")); }});
        await(() -> second.getPlaybackState() == Player.STATE_READY);
        // Preparing with a licence URL, DRM scheme and key id builds a new player.
        container.prepareResource(server.url("/master.m3u8"), server.url("/drm"), DrmScheme.WIDEVINE, "kid");
        assertNotSame(second, container.getVideoPlayer());
        // Only one VideoPlayerView remains among the children, and the replaced one is back to
        // idle.
        assertEquals(1, count(VideoPlayerView.class));
        assertEquals(Player.STATE_IDLE, second.getPlaybackState());
    }

    @Test
    public void streamThatFailedOfflineIsPreparedAgainOnReconnect() throws Exception {
        // With the master playlist removed, the first load fails with a playback error.
        server.bodies.remove("/master.m3u8");
        container.prepareResource(server.url("/master.m3u8"));
        exo().play(new MediaResource() {{ setUrl(server.url("/master.m3u8")); }});
        await(() -> logged("Playback error"));
        assertEquals(Player.STATE_IDLE, exo().getPlaybackState());
        // Auto-recovery is switched on only after the failure has happened.
        container.enableAutoRecovery();

        server.serve("/master.m3u8", MASTER);
        setConnected(true);   // the first broadcast only records the state
        assertEquals(Player.STATE_IDLE, exo().getPlaybackState());
        // A disconnect followed by a connect makes the container prepare the stream again, which
        // now succeeds.
        setConnected(false);
        setConnected(true);
        await(() -> exo().getPlaybackState() == Player.STATE_READY);
        // Only the retried load reaches ready, so READY is the only event.
        assertEquals(List.of(VideoPlayerView.PLAYER_EVENT_TYPE_READY), events);
    }

    @Test
    public void requestHeadersAndUserAgentGoWithTheStreamRequests() throws Exception {
        // The handler runs on the server's thread while the test reads from its own thread, hence
        // a concurrent list.
        List<String> seen = new java.util.concurrent.CopyOnWriteArrayList<>();
        // A plain HttpServer is used so the handler can read request headers; port 0 picks a free
        // port.
        com.sun.net.httpserver.HttpServer origin = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        origin.createContext("/", exchange -> {
            seen.add(exchange.getRequestHeaders().getFirst("X-Token") + " " + exchange.getRequestHeaders().getFirst("User-Agent"));
            // Every path answers with the media playlist, so the URL can be played directly
            // without a master playlist.
            byte[] body = MEDIA.getBytes();
            exchange.sendResponseHeaders(java.net.HttpURLConnection.HTTP_OK, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        origin.start();
        try {
            container.setRequestHeaders(new java.util.HashMap<>(java.util.Map.of("X-Token", "t1")));
            container.setUserAgent("ExampleAgent/1");
            String url = "http://127.0.0.1:" + origin.getAddress().getPort() + "/media.m3u8";
            container.prepareResource(url);
            exo().play(new MediaResource() {{ setUrl(url); }});
            await(() -> exo().getPlaybackState() == Player.STATE_READY);
            // By the time playback is ready, one request has arrived, carrying both the custom
            // header and the user agent.
            assertEquals(List.of("t1 ExampleAgent/1"), seen);
        } finally {
            origin.stop(0);
        }
    }

    private void setConnected(boolean connected) {
        ConnectivityManager cm = container.getContext().getSystemService(ConnectivityManager.class);
        // Connecting keeps the current network info, or builds a connected Wi-Fi one;
        // disconnecting sets no active network.
        shadowOf(cm).setActiveNetworkInfo(connected ? cm.getActiveNetworkInfo() != null ? cm.getActiveNetworkInfo()
                : org.robolectric.shadows.ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        container.getContext().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper lets the receivers handle the broadcast before the caller checks
        // the state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts only the container's direct children that are instances of the given type.
     */
    private int count(Class<?> type) {
        int n = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            n += type.isInstance(container.getChildAt(i)) ? 1 : 0;
        }
        return n;
    }
}
