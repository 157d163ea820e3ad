/*
 * Checks the caption component end to end against a LocalServer playlist with an English subtitle
 * rendition. The track is chosen before the player is attached and playback starts, then the test
 * waits for the first cue. Next it sideloads a Spanish VTT, checks the track map, switches to it,
 * and finally checks that hiding clears the text.
 */
package com.akamai.amp.captioning;

import static com.akamai.amp.LocalServer.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.Pair;

import com.akamai.amp.LocalServer;
import com.akamai.amp.license.LicenseTest;
import com.akamai.amp.media.VideoPlayerContainer;
import com.akamai.amp.media.VideoPlayerContainerTest;
import com.akamai.amp.media.VideoPlayerView;
import com.akamai.amp.media.elements.MediaResource;
import com.akamai.amp.media.exowrapper2.SideloadedCaptionsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AmpCaptionComponentTest {

    @Test
    public void trackChosenBeforeAttachingShowsItsCaptionsAndSideloadedTrackCanBeChosen() throws Exception {
        LicenseTest.resetLicenceManager();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try (LocalServer server = VideoPlayerContainerTest.hlsServer()) {
            // The subtitle rendition goes ahead of MASTER's text after its first 8 characters, and
            // its URI en.vtt resolves against the playlist to /en.vtt.
            server.serve("/master.m3u8", "#EXTM3U\n#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"s\",NAME=\"English\",LANGUAGE=\"en\",URI=\"en.vtt\"\n"
                    + VideoPlayerContainerTest.MASTER.substring(8))
                    .serve("/en.vtt", "WEBVTT\n\n00:00.000 --> 00:05.000\nHello\n")
                    .serve("/es.vtt", "WEBVTT\n\n00:00.000 --> 00:05.000\nHola\n");
            VideoPlayerContainer container = new VideoPlayerContainer(activity);
            container.prepareResource(server.url("/master.m3u8"));
            VideoPlayerView player = container.getVideoPlayer();

            AmpCaptionComponent captions = new AmpCaptionComponent(activity);
            // Index 0 is set before any player is attached, which is the order the test name
            // describes.
            captions.setTrackIndex(0);
            captions.setVideoPlayerView(player);
            captions.show();
            MediaResource resource = new MediaResource();
            resource.setUrl(server.url("/master.m3u8"));
            player.play(resource);
            // The cue spans 0 to 5 seconds, so its text should show as soon as playback starts.
            await(() -> "Hello".contentEquals(captions.getText()));
            assertEquals("Hello", captions.getText().toString());

            // A Spanish VTT served at /es.vtt is added as an extra track.
            captions.sideload(new SideloadedCaptionsData(server.url("/es.vtt"), "es", "text/vtt"));
            Map<Pair<Integer, Integer>, String> tracks = captions.getDataTracks();
            // The playlist's English track keeps key (0, 0) and the sideloaded track gets (1, 0);
            // Map.of equality ignores entry order.
            assertEquals(Map.of(new Pair<>(0, 0), "en", new Pair<>(1, 0), "es"), tracks);
            // Index 1 picks the sideloaded track, so the shown cue switches to the Spanish text.
            captions.setTrackIndex(1);
            await(() -> "Hola".contentEquals(captions.getText()));
            assertEquals("Hola", captions.getText().toString());

            captions.hide();
            // Hiding leaves an empty string, not null.
            assertEquals("", captions.getText().toString());
        }
    }
}
