/*
 * Turns a plain URL, a raw feed string, a raw media JSON string or an already parsed Media into a
 * MediaResource. Raw media text is parsed to JSON and built into a Media, which is then copied
 * field by field.
 */
package com.akamai.amp.utils;

import com.akamai.amp.media.elements.DRMKey;
import com.akamai.amp.media.elements.Media;
import com.akamai.amp.media.elements.MediaResource;
import com.akamai.amp.media.elements.Source;
import com.akamai.amp.media.exowrapper2.drm.DrmScheme;
import com.akamai.amp.parser.feed.FeedParser;
import com.akamai.amp.parser.feed.MediaParser;
import com.akamai.amp.parser.utils.UtilsParser;

import org.json.JSONObject;

/**
 * Builds the MediaResource the player plays; never returns null (a resource without URL means
 * nothing playable was found).
 */
public class MediaResourceUtils {

    public static MediaResource createMediaResourceFromURL(String url) {
        MediaResource resource = new MediaResource();
        resource.setUrl(url);
        return resource;
    }

    /**
     * Sets the URL first, then the DRM licence URL, scheme and key id on the same resource.
     */
    public static MediaResource createMediaResourceFromURL(String url, String drmLicensingURL, DrmScheme drmScheme, String drmKeyId) {
        MediaResource resource = createMediaResourceFromURL(url);
        resource.setDrm(drmLicensingURL, drmScheme, drmKeyId);
        return resource;
    }

    /**
     * The feed parser fills the fresh resource in place, and whatever it does not set stays as
     * constructed.
     */
    public static MediaResource createMediaResourceFromRawFeed(String rawFeed) {
        MediaResource resource = new MediaResource();
        new FeedParser().loadFeedFromString(rawFeed, resource);
        return resource;
    }

    public static MediaResource createMediaResourceFromRawMedia(String rawMedia) {
        // A null string skips parsing, and a null JSON result from either branch yields an empty
        // resource rather than null.
        JSONObject json = rawMedia == null ? null : UtilsParser.getObjectFromString(rawMedia);
        if (json == null) {
            return new MediaResource();
        }
        return createMediaResourceFromMediaObject(MediaParser.buildMedia(json));
    }

    /**
     * The URL of the first source that has one, the poster, the title and the first DRM key.
     */
    public static MediaResource createMediaResourceFromMediaObject(Media media) {
        MediaResource resource = new MediaResource();
        if (media == null) {
            return resource;
        }
        // Sources whose src is null are skipped, and the loop stops at the first usable one; with
        // none, the URL is left unset.
        for (Source source : media.getSource()) {
            if (source.getSrc() != null) {
                resource.setUrl(source.getSrc());
                break;
            }
        }
        resource.setTitle(media.getTitle());
        resource.setPoster(media.getPoster());
        // Only the first DRM key is used, and its key id is passed as null.
        if (!media.getDrmKeys().isEmpty()) {
            DRMKey key = media.getDrmKeys().get(0);
            resource.setDrm(key.getLicenseURL(), key.getDRMScheme(), null);
        }
        return resource;
    }
}
