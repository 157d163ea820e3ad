/*
 * Drives the player container end to end under Robolectric against a local HTTP server. The server
 * serves an HLS master with three variants, a config JSON and a feed, and the licence host
 * property points at a server that refuses every key. An API key is set first and its licence
 * answer is awaited before anything plays. The live stream then plays on the Exo view, the quality
 * picker is opened and a row tapped, config and media are reloaded from URLs, and the platform
 * MediaPlayer plays a clip in mode 4. Each step prints through say and drains the licence log
 * lines with printLicenceLog.
 */
package com.akamai.amp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListAdapter;

import com.akamai.amp.exoplayer2.Player;
import com.akamai.amp.exoplayer2.util.EventLogger;
import com.akamai.amp.license.manager.AMPLicenseManager;
import com.akamai.amp.media.IPlayerEventsListener;
import com.akamai.amp.media.VideoPlayerContainer;
import com.akamai.amp.media.VideoPlayerView;
import com.akamai.amp.media.VideoPlayerViewExo;
import com.akamai.amp.media.elements.MediaResource;
import com.akamai.amp.media.errors.ErrorType;
import com.akamai.amp.uimobile.generic.dialog.QualityPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import licenseserver.RefusingLicenseServer;

/**
 * A caller of the player library: a VideoPlayerContainer in an Activity, configured from a JSON
 * string and from a config URL, fed a media URL, a feed URL and a media JSON served by a local
 * server, with an API key whose licence the licence server stand-in refuses.
 * Run: mvn -B test -Dtest=PlayerExample
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerExample {

    /**
     * The variants are listed out of bitrate order (800k, 3000k, 1500k), so anything that reports
     * levels in stream order shows them in this order. Each variant path is relative, so it
     * resolves under /live/ on the local server.
     */
    static final String MASTER = "#EXTM3U\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\nsd.m3u8\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=3000000,RESOLUTION=1920x1080\nfhd.m3u8\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=1500000,RESOLUTION=1280x720\nhd.m3u8\n";
    /**
     * Every variant serves this same playlist: three 6 s segments closed by EXT-X-ENDLIST, so the
     * stream is a finished one of 3 × 6 = 18 s rather than a live window.
     */
    static final String VARIANT = "#EXTM3U\n#EXTINF:6.0,\na.ts\n#EXTINF:6.0,\nb.ts\n#EXTINF:6.0,\nc.ts\n#EXT-X-ENDLIST\n";

    /**
     * Assigned in run before any play; playWhenReady reads the current view from it, so it must be
     * set first.
     */
    private VideoPlayerContainer container;

    private static void say(String text) {
        System.out.println("[PlayerExample] " + text);
    }

    /**
     * Waits in real time while keeping the main looper drained. Every 20 ms it runs whatever was
     * posted, so answers from network threads get handled; 1500 ms gives about 75 passes.
     */
    private static void runLooper(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Prints the view's events and the licence messages logged since the last call. */
    private final IPlayerEventsListener events = event -> {
        // Only events 3 and 23 get a label; every other event code is printed bare.
        say("  player event " + event + (event == VideoPlayerView.PLAYER_EVENT_TYPE_READY ? " (ready)" : event == VideoPlayerView.PLAYER_EVENT_TYPE_STOPPED ? " (stopped)" : ""));
        return true;
    };

    /**
     * Keeps only the three tags the licence and playback checks log under, then clears the log, so
     * the next call prints only lines logged since this one.
     */
    private void printLicenceLog() {
        ShadowLog.getLogs().stream()
                .filter(l -> l.tag.equals("Api Key") || l.tag.equals("Local License") || l.tag.equals("VideoPlayerView"))
                .forEach(l -> say("  licence log [" + l.tag + "] " + l.msg));
        ShadowLog.clear();
    }

    /**
     * The listener list skips duplicates, so registering the same listener again on the same view
     * adds nothing. play returns false when the licence check refuses; the resource is still
     * loaded but not started. Only then does the loop wait 1.5 s for loading.
     */
    private VideoPlayerView playWhenReady(MediaResource resource) throws InterruptedException {
        VideoPlayerView view = container.getVideoPlayer();
        view.addEventsListener(events);
        boolean playing = view.play(resource);
        say("  play(" + resource.getUrl() + ") -> " + (playing ? "playing" : "refused"));
        runLooper(1500);
        printLicenceLog();
        return view;
    }

    @Test
    public void run() throws Exception {
        // Stopped in the finally block, so it is shut down even when a step throws.
        RefusingLicenseServer licenceServer = new RefusingLicenseServer();
        // try-with-resources closes the local server when run ends, before the finally block runs.
        try (LocalServer server = new LocalServer()) {
            // The feed item's media URL is built from server.url, so the feed points back at the
            // same master playlist that is served above.
            server.serve("/live/master.m3u8", MASTER).serve("/live/sd.m3u8", VARIANT)
                    .serve("/live/hd.m3u8", VARIANT).serve("/live/fhd.m3u8", VARIANT)
                    .serve("/config.json", "{\"googleanalytics\":{\"trackingId\":\"UA-EXAMPLE\"}}")
                    .serve("/feed.json", "{\"channel\":{\"item\":{\"guid\":\"f1\",\"media-group\":{\"media-title\":\"Feed item\","
                            + "\"media-content\":[{\"@attributes\":{\"type\":\"application/x-mpegURL\",\"url\":\""
                            + server.url("/live/master.m3u8") + "\"}}]}}}}");
            String mediaJson = "{\"title\":\"Clip\",\"source\":[{\"src\":\"" + server.url("/clip.mp4") + "\",\"type\":\"video/mp4\"}]}";

            // the hosted licence: its server is a setting, here the stand-in that refuses every key
            System.setProperty(AMPLicenseManager.LICENSE_HOST_PROPERTY, licenceServer.getHost());
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            container = new VideoPlayerContainer(activity);
            activity.setContentView(container);
            container.addVideoPlayerContainerCallback(new VideoPlayerContainer.VideoPlayerContainerCallback() {
                @Override
                public void onResourceReady(MediaResource resource) {
                    say("  callback onResourceReady " + resource.getUrl() + (resource.getTitle() != null ? " \"" + resource.getTitle() + "\"" : ""));
                }

                @Override
                public void onResourceError(ErrorType error, Exception exception) {
                    say("  callback onResourceError " + error + " " + exception);
                }

                @Override
                public void onVideoPlayerCreated() {
                    say("  callback onVideoPlayerCreated: " + container.getVideoPlayer().getClass().getSimpleName());
                }
            });
            container.setExoEventsListener(new Player.EventListener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    say("  Exo state " + EventLogger.getStateString(state));
                }
            });
            // The API key selects the hosted licence. The validation listener below flips a flag,
            // and run waits on that flag before the first play.
            container.setApiKey("example-api-key");
            // the first play waits for the licence answer
            AtomicBoolean answered = new AtomicBoolean();
            AMPLicenseManager.getInstance().setLicenseValidationListener(() -> {
                answered.set(true);
                say("licence answer arrived: valid=" + AMPLicenseManager.getInstance().isLicenseValid(activity));
            });
            // Blocks on the flag set by the validation listener, so step 1 starts only after the
            // licence answer has arrived.
            LocalServer.await(answered::get);
            printLicenceLog();

            say("1. JSON config string + media URL (Exo engine, mode " + container.getMode() + ")");
            // The config comes from a string here, so configLoaded can be printed right after
            // prepareResource without waiting on the looper.
            container.setConfigData("{\"googleanalytics\":{\"trackingId\":\"UA-LOCAL\"}}");
            container.prepareResource(server.url("/live/master.m3u8"));
            say("  config loaded: " + container.getConfig().configLoaded);
            MediaResource live = new MediaResource();
            live.setUrl(server.url("/live/master.m3u8"));
            // This cast holds only while the container uses the Exo engine. Step 3 switches modes,
            // so the view is not cast there.
            VideoPlayerViewExo exo = (VideoPlayerViewExo) playWhenReady(live);
            say("  state " + EventLogger.getStateString(exo.getPlaybackState()) + ", playing " + container.isPlaying()
                    + ", duration " + container.getDuration() / 1000 + " s, levels " + exo.getQualityLevels());

            // The picker gets the view and its levels before show; the list rows are then read
            // back from the latest AlertDialog's adapter.
            QualityPickerDialog picker = new QualityPickerDialog(activity);
            picker.setVideoPlayerView(exo);
            picker.setQualityLevels(exo.getQualityLevels());
            picker.show();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ListAdapter rows = dialog.getListView().getAdapter();
            for (int i = 0; i < rows.getCount(); i++) {
                say("  quality picker row " + i + ": " + rows.getItem(i) + (dialog.getListView().getCheckedItemPosition() == i ? "  (checked)" : ""));
            }
            // Taps the second row. The printed index and bitrate show which quality level that row
            // maps to in the player.
            shadowOf(dialog).clickOnItem(1);
            say("  tapped row 1 -> player level index " + exo.getSelectedQualityLevelIndex() + ", bitrate " + exo.getCurrentBitrate() + " kbps");

            say("2. config URL + feed URL");
            // Cleared first, so configLoaded reflects the download from the URL and not the string
            // loaded in step 1.
            container.getConfig().clearConfig();
            container.setConfig(server.url("/config.json"));
            container.setFeedURL(server.url("/feed.json"));
            // Gives both the config and the feed downloads time to finish and reach the main
            // looper.
            runLooper(1500);
            say("  config loaded: " + container.getConfig().configLoaded + " from " + container.getConfig().configURL);
            VideoPlayerViewExo fromFeed = (VideoPlayerViewExo) playWhenReady(live);
            say("  state " + EventLogger.getStateString(fromFeed.getPlaybackState()) + ", playing " + container.isPlaying());
            // A path never registered with serve; the resource callbacks print what the container
            // does with a feed it cannot load.
            container.setFeedURL(server.url("/missing-feed.json"));
            runLooper(1000);

            say("3. media JSON on Android's MediaPlayer (mode 4)");
            // Robolectric's MediaPlayer plays what it is told exists: a 30 s clip at that URL
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url("/clip.mp4")), new ShadowMediaPlayer.MediaInfo(30000, 200));
            // Mode 4 is the platform MediaPlayer engine. The media is described as JSON, and its
            // src points at the clip registered for Robolectric's MediaPlayer.
            container.setDefaultMode(4);
            container.setMediaData(mediaJson);
            MediaResource clip = new MediaResource();
            clip.setUrl(server.url("/clip.mp4"));
            VideoPlayerView nativeView = playWhenReady(clip);
            // The MediaInfo above has a preparation delay of 200 ms. Advancing the clock by 300 ms
            // passes it, so the clip is prepared and its 30000 ms duration prints as 30 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            say("  duration " + container.getDuration() / 1000 + " s, playing " + nativeView.isPlaying());
            say("  MediaController start():");
            container.start();
            printLicenceLog();
            // Lists every licence request the refusing server received during the run.
            say("licence requests the stand-in refused: " + licenceServer.getRequests());
        } finally {
            licenceServer.stop();
        }
    }
}
