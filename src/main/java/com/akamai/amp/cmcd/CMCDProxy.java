package com.akamai.amp.cmcd;

import com.akamai.amp.exoplayer2.upstream.DefaultHttpDataSource;
import com.akamai.amp.media.exowrapper2.DataSourceBuilder;

import java.util.HashMap;
import java.util.UUID;

/**
 * @hide
 *
 * Handles CMCD events and data.
 */
public class CMCDProxy {
    /**
     * These header names are the map keys. Each value is a comma-separated list of key=value
     * pairs.
     */
    private String OBJECT_TYPE  = "CMCD-Object";
    private String SESSION_TYPE = "CMCD-Session";

    private String sessionId;
    private String streamFormat;
    private String streamType;

    private Long    encodedBitrate;
    private Integer playbackRate;
    private Integer topBitrate;

    private HashMap<String,String> commonMediaClientData = new HashMap<>();

    /**
     * Compiles and sets session-related data.
     */
    private void updateSession() {
        // Fields are appended in a fixed order: st, sid, sf, pr. withTrailingComma puts a comma only
        // after an earlier field, so a full example is "st=v,sid=<uuid>,sf=h,pr=2" with no leading
        // comma.
        String sessionData = null;
        if (streamType != null) {
            sessionData = String.format("%s=%s", "st", streamType);
        }
        if (sessionId != null) {
            sessionData = String.format("%s%s=%s", withTrailingComma(sessionData), "sid", sessionId);
        }
        if (streamFormat != null) {
            sessionData = String.format("%s%s=%s", withTrailingComma(sessionData), "sf", streamFormat);
        }
        if (playbackRate != null) {
            sessionData = String.format("%s%s=%s", withTrailingComma(sessionData), "pr", playbackRate);
        }

        // If every field is null, the previous CMCD-Session entry stays in the map.
        if (sessionData != null && !sessionData.isEmpty()) {
            commonMediaClientData.put(SESSION_TYPE, sessionData);
            updateData();
        }
    }

    /**
     * Compiles and sets object-related data.
     */
    private void updateObject() {
        // Keys in a fixed order: br, tb. A full example is "br=3000,tb=6000".
        String objectData = null;
        if (encodedBitrate != null) {
            objectData = String.format("%s=%s", "br", encodedBitrate);
        }
        if (topBitrate != null) {
            objectData = String.format("%s%s=%s", withTrailingComma(objectData), "tb", topBitrate);
        }
        // With both bitrates null, any earlier CMCD-Object entry stays in place.
        if (objectData != null) {
            commonMediaClientData.put(OBJECT_TYPE, objectData);
            updateData();
        }
    }

    /**
     * Checks size of sent CMCD data and updates it with a comma (,) if it is to be appended.
     * @param data the currently sent CMCD data.
     * @return empty string if the data is null. Returns string appended with comma otherwise.
     */
    private String withTrailingComma(String data) {
        String result = "";
        if (data != null) {
            result = String.format("%s,", data);
        }
        return result;
    }

    /**
     * Sets the playback rate to "0" if the playback is paused. Sets it otherwise to "2" if the
     * playback speed is 2x or more.
     * No field is included otherwise.
     * @param speed playback speed or rate.
     * @param isPaused boolean value. true if paused. false otherwise.
     */
    public void updatePlaybackRate(Float speed, Boolean isPaused) {
        // Both arguments are unboxed, so null throws. Speed 1.5 drops pr from the session data,
        // while 2.5 gives pr=2.
        if (isPaused)
            playbackRate = 0;
        else if (speed >= 2)
            playbackRate = 2;
        else
            playbackRate = null;

        updateSession();
    }

    /**
     * Sets the session id from the given UUID.
     * @param uuid the session UUID.
     */
    public void updateSessionId(UUID uuid) {
        // uuid must be non-null.
        sessionId = uuid.toString();
        updateSession();
    }

    /**
     * Sets the Top Bitrate.
     * @param bitrate the top bitrate.
     */
    public void updateTopBitrate(Integer bitrate) {
        topBitrate = bitrate;
        updateObject();
    }

    /**
     * Sets the field based on the format of the stream.
     * HLS > h
     * Smooth > s
     * DASH > d
     * Anything else > o
     * @param format Stream format.
     */
    public void updateStreamFormat(String format) {
        // Matching is exact and case-sensitive, so "hls" maps to "o". A null format throws.
        switch(format) {
            case "HLS":
                streamFormat = "h";
                break;
            case "Smooth":
                streamFormat = "s";
                break;
            case "MPEG-DASH":
                streamFormat = "d";
                break;
            default:
                streamFormat = "o";
                break;
        }
        updateSession();
    }

    /**
     * Sets the field for the type of content that is being played.
     * @param isLive true for live content, false for VOD.
     */
    public void updateStreamType (Boolean isLive) {
        if (isLive)
            streamType = "l";
        else
            streamType = "v";

        updateSession();
    }

    /**
     * Sets the encoded bitrate of the representation requested in a segment or partial segment.
     * @param bitrate the encoded bitrate.
     */
    public void updateEncodedBitrate (Long bitrate) {
        encodedBitrate = bitrate;
        // CTA-5004 carries the encoded bitrate (br) in CMCD-Object, with tb.
        updateObject();
    }

    /**
     * Clears all the data in the DataSource and commonMediaClientData.
     */
    public void clearAllData() {
        // Pushing the emptied map clears the builder's data as well. The fields are not reset, so
        // the next update call rebuilds entries from their old values.
        DefaultHttpDataSource.clearAllCommonMediaClientData();
        commonMediaClientData.clear();
        updateData();
    }

    /**
     * Passes the collected CMCD data to the data source builder.
     */
    private void updateData() {
        // Called after every change to the map.
        DataSourceBuilder.updateCommonMediaClientData(commonMediaClientData);
    }
}
