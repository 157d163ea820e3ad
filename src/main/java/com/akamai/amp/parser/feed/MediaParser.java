/*
 * Converts one media JSON object into a Media, reading each field through UtilsParser so that
 * missing keys become null instead of throwing. General fields come first. Sources, DRM keys and
 * text tracks are then gathered into lists that are always attached, even when empty.
 */
package com.akamai.amp.parser.feed;

import com.akamai.amp.media.elements.DRMKey;
import com.akamai.amp.media.elements.Media;
import com.akamai.amp.media.elements.Source;
import com.akamai.amp.media.elements.Track;
import com.akamai.amp.media.exowrapper2.drm.DrmScheme;
import com.akamai.amp.parser.utils.UtilsParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MediaParser {

    public static Media buildMedia(JSONObject jsonMedia){

        Media media = new Media();

        // general
        media.setTitle(UtilsParser.getValue("title", jsonMedia));
        media.setPoster(UtilsParser.getValue("poster", jsonMedia));
        String duration = UtilsParser.getValue("duration", jsonMedia);
        // A missing duration gives 0. A value that is not a whole number, such as "12.5", makes
        // Integer.valueOf throw NumberFormatException out of this method.
        media.setDuration(duration != null ? Integer.valueOf(duration) : 0);

        JSONArray sources = UtilsParser.getJsonArray("source", jsonMedia);
        JSONArray tracks = UtilsParser.getJsonArray("track", jsonMedia);
        // keys is an object keyed by DRM system name, not an array.
        JSONObject keys = UtilsParser.getObj("keys", jsonMedia);

        ArrayList<Track> trackList = new ArrayList<>();
        ArrayList<Source> sourceList = new ArrayList<>();
        ArrayList<DRMKey> drmKeyList = new ArrayList<>();

        // A top-level src describes a single source and takes precedence, so any source array is
        // then ignored.
        if (UtilsParser.getValue("src", jsonMedia) != null) {
            Source source = new Source();
            source.setSrc(UtilsParser.getValue("src", jsonMedia));
            source.setType(UtilsParser.getValue("type", jsonMedia));
            source.setContentSourceID(UtilsParser.getValue("contentSourceId", jsonMedia));
            source.setVideoID(UtilsParser.getValue("videoId", jsonMedia));
            source.setAssetKey(UtilsParser.getValue("assetKey", jsonMedia));
            sourceList.add(source);
        }

        else if (sources != null) {
            for (int i = 0; i < sources.length(); i++) {
                // An element that is not an object gives a null obj, and getValue then returns
                // null for every field. An all-null Source is still added.
                JSONObject obj = UtilsParser.getJsonObjectFromArray(sources, i);
                Source source = new Source();
                source.setSrc(UtilsParser.getValue("src", obj));
                source.setType(UtilsParser.getValue("type", obj));
                source.setContentSourceID(UtilsParser.getValue("contentSourceId", obj));
                source.setVideoID(UtilsParser.getValue("videoId", obj));
                source.setAssetKey(UtilsParser.getValue("assetKey", obj));
                sourceList.add(source);
            }
        }

        // At most one key per scheme is added, Widevine before PlayReady. Its license URL comes
        // from serverURL and is null when that key is absent.
        if (keys != null) {

            //widevine
            JSONObject widevine = UtilsParser.getObj("com.widevine.alpha", keys);
            if (widevine != null) {
                DRMKey drm = new DRMKey();
                drm.setDRMScheme(
                        DrmScheme.WIDEVINE);
                drm.setLicenseURL(UtilsParser.getValue("serverURL", widevine));
                drmKeyList.add(drm);
            }

            //playready
            JSONObject playReady = UtilsParser.getObj("com.microsoft.playready", keys);
            if (playReady != null) {
                DRMKey drm = new DRMKey();
                drm.setDRMScheme(
                        DrmScheme.PLAYREADY);
                drm.setLicenseURL(UtilsParser.getValue("serverURL", playReady));
                drmKeyList.add(drm);
            }

        }

        if (tracks != null) {
            for (int i = 0; i < tracks.length(); i++) {
                // As with sources, a non-object element still yields a Track whose fields are all
                // null. The language key fills the source language.
                JSONObject obj = UtilsParser.getJsonObjectFromArray(tracks, i);
                Track track = new Track();
                track.setType(UtilsParser.getValue("type", obj));
                track.setSrc(UtilsParser.getValue("src", obj));
                track.setSrcLanguage(UtilsParser.getValue("language", obj));
                track.setKind(UtilsParser.getValue("kind",obj));
                trackList.add(track);
            }
        }

        media.setSource(sourceList);
        media.setTrack(trackList);
        media.setDrmKeys(drmKeyList);
        return media;
    }

}
