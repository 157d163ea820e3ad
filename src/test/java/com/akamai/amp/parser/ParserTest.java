/*
 * Checks FeedParser on channel/item/media-group feeds and MediaParser.buildMedia on media JSON.
 * The feed helper builds a feed from "type url" strings, and parseFeed loads it into a new
 * MediaResource. The tests check which stream a feed chooses, what a broken feed leaves unset, and
 * how sources, tracks, DRM keys and a top-level src are turned into a Media.
 */
package com.akamai.amp.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.akamai.amp.media.elements.Media;
import com.akamai.amp.media.elements.MediaResource;
import com.akamai.amp.media.exowrapper2.drm.DrmScheme;
import com.akamai.amp.parser.feed.FeedParser;
import com.akamai.amp.parser.feed.MediaParser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParserTest {

    private static String feed(String... contents) {
        StringBuilder items = new StringBuilder();
        for (String c : contents) {
            items.append(items.length() == 0 ? "" : ",").append("{\"@attributes\":{\"type\":\"").append(c.split(" ")[0])
                    .append("\",\"url\":\"").append(c.split(" ")[1]).append("\"}}");
        }
        return "{\"channel\":{\"item\":{\"guid\":\"g1\",\"media-group\":{\"media-title\":\"Title\",\"media-content\":["
                + items + "]}}}}";
    }

    private static MediaResource parseFeed(String json) {
        MediaResource resource = new MediaResource();
        new FeedParser().loadFeedFromString(json, resource);
        return resource;
    }

    @Test
    public void feedPrefersHlsOverAnEarlierMp4() {
        MediaResource resource = parseFeed(feed("video/mp4 http://h/a.mp4", "application/x-mpegURL http://h/a.m3u8",
                "application/x-mpegURL http://h/b.m3u8"));
        // The mp4 comes first, but the first HLS entry is chosen, not the later one.
        assertEquals("http://h/a.m3u8", resource.getUrl());
        assertEquals("Title", resource.getTitle());
        assertEquals("g1", resource.getGuid());
    }

    @Test
    public void feedFallsBackToTheFirstMp4AndStopsAtABrokenFeed() {
        // With no HLS entry, the first mp4 is chosen.
        assertEquals("http://h/a.mp4", parseFeed(feed("video/mp4 http://h/a.mp4", "video/mp4 http://h/b.mp4")).getUrl());
        // A channel with no item leaves the URL and title null, and nothing is thrown.
        MediaResource broken = parseFeed("{\"channel\":{}}");
        assertNull(broken.getUrl());
        assertNull(broken.getTitle());
    }

    @Test
    public void mediaJsonWithSourcesTracksAndKeys() throws Exception {
        // The keys list PlayReady first, yet the assertions expect Widevine at index 0 and
        // PlayReady at index 1.
        Media media = MediaParser.buildMedia(new JSONObject("{\"title\":\"T\",\"poster\":\"http://h/p.png\",\"duration\":120,"
                + "\"source\":[{\"src\":\"http://h/a.mpd\",\"type\":\"application/dash+xml\"},{\"src\":\"http://h/a.m3u8\"}],"
                + "\"track\":[{\"src\":\"http://h/en.vtt\",\"language\":\"en\",\"kind\":\"captions\"}],"
                + "\"keys\":{\"com.microsoft.playready\":{\"serverURL\":\"http://h/pr\"},\"com.widevine.alpha\":{\"serverURL\":\"http://h/wv\"}}}"));
        assertEquals("T", media.getTitle());
        assertEquals("http://h/p.png", media.getPoster());
        assertEquals(120, media.getDuration());
        assertEquals(2, media.getSource().size());
        // The second source has no type and is still kept, in order.
        assertEquals("http://h/a.m3u8", media.getSource().get(1).getSrc());
        assertEquals("en", media.getTrack().get(0).getSrcLanguage());
        assertEquals("captions", media.getTrack().get(0).getKind());
        assertEquals(DrmScheme.WIDEVINE, media.getDrmKeys().get(0).getDRMScheme());
        assertEquals("http://h/wv", media.getDrmKeys().get(0).getLicenseURL());
        assertEquals(DrmScheme.PLAYREADY, media.getDrmKeys().get(1).getDRMScheme());
    }

    @Test
    public void topLevelSrcWinsOverTheSourceArray() throws Exception {
        Media media = MediaParser.buildMedia(new JSONObject(
                "{\"src\":\"http://h/top.m3u8\",\"source\":[{\"src\":\"http://h/a.mpd\"}]}"));
        // The top-level src becomes the only source, and the source array is ignored.
        assertEquals(1, media.getSource().size());
        assertEquals("http://h/top.m3u8", media.getSource().get(0).getSrc());
        // Missing duration, track and keys give 0 and empty lists, not nulls.
        assertEquals(0, media.getDuration());
        assertEquals(0, media.getTrack().size());
        assertEquals(0, media.getDrmKeys().size());
    }
}
