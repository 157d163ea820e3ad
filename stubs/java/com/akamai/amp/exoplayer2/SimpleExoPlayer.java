/*
 * prepare bumps generation, so results of an earlier download that finish after a later prepare or
 * stop are dropped. Background threads fill variants and caption tracks under the object lock.
 * State changes, the 250 ms tick and cue output run on the main looper.
 */
package com.akamai.amp.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.akamai.amp.exoplayer2.ampcustom.AMPPreSettings;
import com.akamai.amp.exoplayer2.text.TextOutput;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the SDK's repackaged ExoPlayer engine, which is not rebuilt here. It decodes nothing:
 * it downloads the media URL (with the AMPPreSettings headers and user agent), reads what it
 * serves - an HLS master playlist's variants (quality levels), subtitle renditions and image
 * streams, a media playlist's segment durations, WebVTT captions - and moves through the player
 * states IDLE -> BUFFERING -> READY -> ENDED on a clock, reporting them to its listeners on the
 * main thread. Errors of the download are reported through onPlayerError.
 */
public class SimpleExoPlayer implements Player {

    /** A variant of an HLS master playlist. */
    public static class Variant {
        public final int bitrate;
        public final int width;
        public final int height;
        public final String uri;

        Variant(int bitrate, int width, int height, String uri) {
            this.bitrate = bitrate;
            this.width = width;
            this.height = height;
            this.uri = uri;
        }
    }

    /** A caption track: a subtitle rendition of the playlist or a sideloaded file. */
    public static class TextTrack {
        public final String name;
        public final String uri;
        final boolean sideloaded;
        List<long[]> times;
        List<String> texts;

        TextTrack(String name, String uri, boolean sideloaded) {
            this.name = name;
            this.uri = uri;
            this.sideloaded = sideloaded;
        }
    }

    private static final Pattern ATTR = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");
    private static final Pattern CUE_TIME = Pattern.compile("(?:(\\d+):)?(\\d+):(\\d+)\\.(\\d{3})");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;
    private long playingSince = -1;
    private long durationMs;
    private List<Variant> variants = Collections.emptyList();
    private int selectedVariant = -1;
    private final List<TextTrack> textTracks = new ArrayList<>();
    private boolean thumbnails;
    private int selectedTextTrack = -1;
    private boolean textEnabled;
    private TextOutput textOutput;
    private int generation;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long position = getCurrentPosition();
            outputCues(position);
            if (durationMs > 0 && position >= durationMs) {
                positionMs = durationMs;
                playingSince = -1;
                setState(STATE_ENDED);
                return;
            }
            handler.postDelayed(this, 250);
        }
    };

    public void addListener(EventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Downloads and reads the media; READY (or an error) follows on the main thread. */
    public void prepare(String mediaUrl) {
        final int run = ++generation;
        stopClock();
        positionMs = Math.min(positionMs, durationMs);
        setState(STATE_BUFFERING);
        new Thread(() -> {
            try {
                read(mediaUrl);
                handler.post(() -> {
                    if (run == generation) {
                        setState(STATE_READY);
                        startClockIfPlaying();
                        selectTextTrack(selectedTextTrack);   // a track chosen before its cues could be read
                    }
                });
            } catch (Exception e) {
                handler.post(() -> {
                    if (run == generation) {
                        setState(STATE_IDLE);
                        for (EventListener l : listeners) {
                            l.onPlayerError(e);
                        }
                    }
                });
            }
        }, "SimpleExoPlayer").start();
    }

    private void read(String mediaUrl) throws IOException {
        String body = download(mediaUrl);
        List<Variant> found = new ArrayList<>();
        List<TextTrack> subtitles = new ArrayList<>();
        boolean images = false;
        long duration = 0;
        if (body.startsWith("#EXTM3U")) {
            String[] lines = body.split("\\r?\\n");
            for (int i = 0; i < lines.length; i++) {
                String line = lines[i].trim();
                if (line.startsWith("#EXT-X-STREAM-INF:")) {
                    Map<String, String> attrs = attributes(line);
                    String uri = i + 1 < lines.length ? resolve(mediaUrl, lines[i + 1].trim()) : null;
                    int w = 0, h = 0;
                    String res = attrs.get("RESOLUTION");
                    if (res != null && res.contains("x")) {
                        w = Integer.parseInt(res.substring(0, res.indexOf('x')));
                        h = Integer.parseInt(res.substring(res.indexOf('x') + 1));
                    }
                    found.add(new Variant(Integer.parseInt(attrs.getOrDefault("BANDWIDTH", "0")), w, h, uri));
                } else if (line.startsWith("#EXT-X-MEDIA:") && "SUBTITLES".equals(attributes(line).get("TYPE"))) {
                    Map<String, String> attrs = attributes(line);
                    String name = attrs.containsKey("LANGUAGE") ? attrs.get("LANGUAGE") : attrs.get("NAME");
                    subtitles.add(new TextTrack(name, attrs.containsKey("URI") ? resolve(mediaUrl, attrs.get("URI")) : null, false));
                } else if (line.startsWith("#EXT-X-IMAGE-STREAM-INF")) {
                    images = true;
                } else if (line.startsWith("#EXTINF:")) {
                    String d = line.substring(8).split(",")[0];
                    duration += (long) (Double.parseDouble(d) * 1000);
                }
            }
            if (!found.isEmpty()) {
                Variant first = found.get(selectedVariant >= 0 && selectedVariant < found.size() ? selectedVariant : 0);
                duration = first.uri == null ? 0 : mediaDuration(download(first.uri));
            }
        }
        synchronized (this) {
            variants = found;
            thumbnails = images;
            durationMs = duration;
            textTracks.removeIf(t -> !t.sideloaded);
            textTracks.addAll(0, subtitles);
        }
    }

    private static long mediaDuration(String playlist) {
        long duration = 0;
        for (String line : playlist.split("\\r?\\n")) {
            if (line.startsWith("#EXTINF:")) {
                duration += (long) (Double.parseDouble(line.substring(8).split(",")[0]) * 1000);
            }
        }
        return duration;
    }

    private static Map<String, String> attributes(String line) {
        Map<String, String> map = new java.util.HashMap<>();
        Matcher m = ATTR.matcher(line.substring(line.indexOf(':') + 1));
        while (m.find()) {
            map.put(m.group(1), m.group(2).replace("\"", ""));
        }
        return map;
    }

    private static String resolve(String base, String relative) {
        return java.net.URI.create(base).resolve(relative).toString();
    }

    private String download(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            AMPPreSettings settings = AMPPreSettings.getPreSettingsInstance();
            for (Map.Entry<String, String> header : settings.getHttpHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (settings.getUserAgent() != null) {
                connection.setRequestProperty("User-Agent", settings.getUserAgent());
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " for " + address);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        for (EventListener l : listeners) {
            l.onPlaybackStateChanged(newState);
        }
    }

    public void setPlayWhenReady(boolean play) {
        if (!play) {
            positionMs = getCurrentPosition();
            stopClock();
        }
        playWhenReady = play;
        startClockIfPlaying();
    }

    public boolean isPlaying() {
        return playWhenReady && state == STATE_READY;
    }

    private void startClockIfPlaying() {
        if (isPlaying() && playingSince < 0) {
            playingSince = SystemClock.elapsedRealtime();
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }

    private void stopClock() {
        playingSince = -1;
        handler.removeCallbacks(tick);
    }

    /**
     * Position is the stored offset plus wall-clock time since play started. ExoPlayer instead
     * reports how far the media has actually rendered.
     */
    public long getCurrentPosition() {
        long position = positionMs;
        if (playingSince >= 0) {
            position += SystemClock.elapsedRealtime() - playingSince;
        }
        return durationMs > 0 ? Math.min(position, durationMs) : position;
    }

    public long getDuration() {
        return durationMs;
    }

    /**
     * Fixed at 100 when READY or ENDED and 0 otherwise. ExoPlayer reports how much of the media is
     * actually buffered.
     */
    public int getBufferedPercentage() {
        return state == STATE_READY || state == STATE_ENDED ? 100 : 0;
    }

    public void seekTo(long ms) {
        // Seeking never moves to BUFFERING here. The position jumps at once, and a player at ENDED
        // goes straight back to READY.
        positionMs = Math.max(0, durationMs > 0 ? Math.min(ms, durationMs) : ms);
        if (playingSince >= 0) {
            playingSince = SystemClock.elapsedRealtime();
        }
        if (state == STATE_ENDED && positionMs < durationMs) {
            setState(STATE_READY);
            startClockIfPlaying();
        }
        outputCues(positionMs);
    }

    public void stop() {
        generation++;
        positionMs = getCurrentPosition();
        stopClock();
        setState(STATE_IDLE);
    }

    public synchronized List<Variant> getVariants() {
        return new ArrayList<>(variants);
    }

    /** @param index a variant index, or -1 for automatic selection */
    public void setSelectedVariant(int index) {
        selectedVariant = index;
    }

    public int getSelectedVariant() {
        return selectedVariant;
    }

    /** Bitrate (bps) of the variant playing: the selected one, or in auto the first listed one. */
    public synchronized int getCurrentBitrate() {
        if (variants.isEmpty()) {
            return 0;
        }
        return variants.get(selectedVariant >= 0 && selectedVariant < variants.size() ? selectedVariant : 0).bitrate;
    }

    public synchronized boolean hasThumbnails() {
        return thumbnails;
    }

    public synchronized List<String> getTextTrackNames() {
        List<String> names = new ArrayList<>();
        for (TextTrack t : textTracks) {
            names.add(t.name);
        }
        return names;
    }

    /** Adds a caption file (a sideloaded track after the playlist's own); its cues are read in the background. */
    public void addTextTrack(String uri, String language) {
        TextTrack track = new TextTrack(language, uri, true);
        synchronized (this) {
            textTracks.add(track);
        }
        new Thread(() -> loadCues(track), "SimpleExoPlayer-text").start();
    }

    public void selectTextTrack(int index) {
        TextTrack track;
        synchronized (this) {
            selectedTextTrack = index;
            track = index >= 0 && index < textTracks.size() ? textTracks.get(index) : null;
        }
        if (track != null && track.times == null && track.uri != null) {
            new Thread(() -> loadCues(track), "SimpleExoPlayer-text").start();
        }
        outputCues(getCurrentPosition());
    }

    public void setTextEnabled(boolean enabled) {
        textEnabled = enabled;
        outputCues(getCurrentPosition());
    }

    public void setTextOutput(TextOutput output) {
        textOutput = output;
    }

    private void loadCues(TextTrack track) {
        try {
            String body = download(track.uri);
            if (body.startsWith("#EXTM3U")) {
                for (String line : body.split("\\r?\\n")) {
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        body = download(resolve(track.uri, line.trim()));
                        break;
                    }
                }
            }
            List<long[]> times = new ArrayList<>();
            List<String> texts = new ArrayList<>();
            String[] lines = body.split("\\r?\\n");
            for (int i = 0; i < lines.length; i++) {
                if (lines[i].contains("-->")) {
                    String[] parts = lines[i].split("-->");
                    StringBuilder text = new StringBuilder();
                    for (int j = i + 1; j < lines.length && !lines[j].trim().isEmpty(); j++) {
                        text.append(text.length() > 0 ? "\n" : "").append(lines[j].trim());
                    }
                    times.add(new long[]{cueTime(parts[0]), cueTime(parts[1])});
                    texts.add(text.toString());
                }
            }
            synchronized (this) {
                track.texts = texts;
                track.times = times;
            }
            handler.post(() -> outputCues(getCurrentPosition()));
        } catch (IOException e) {
            handler.post(() -> {
                for (EventListener l : listeners) {
                    l.onPlayerError(e);
                }
            });
        }
    }

    private static long cueTime(String text) {
        Matcher m = CUE_TIME.matcher(text.trim());
        if (!m.find()) {
            return 0;
        }
        long hours = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
        return ((hours * 60 + Long.parseLong(m.group(2))) * 60 + Long.parseLong(m.group(3))) * 1000
                + Long.parseLong(m.group(4));
    }

    private void outputCues(long position) {
        TextOutput output = textOutput;
        if (output == null) {
            return;
        }
        List<String> cues = new ArrayList<>();
        synchronized (this) {
            TextTrack track = selectedTextTrack >= 0 && selectedTextTrack < textTracks.size() ? textTracks.get(selectedTextTrack) : null;
            if (textEnabled && track != null && track.times != null) {
                for (int i = 0; i < track.times.size(); i++) {
                    if (position >= track.times.get(i)[0] && position < track.times.get(i)[1]) {
                        cues.add(track.texts.get(i));
                    }
                }
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            output.onCues(cues);
        } else {
            handler.post(() -> output.onCues(cues));
        }
    }
}
