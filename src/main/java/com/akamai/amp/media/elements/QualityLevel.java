/*
 * Immutable description of one stream variant. compareTo looks at bitrate alone, so levels with
 * equal bitrate but different sizes compare as equal. toString truncates: 2,500,999, 1280 and 720
 * give "2500 Kbps 1280x720".
 */
package com.akamai.amp.media.elements;

/**
 * A quality level (variant) of the playing stream; ordered by bitrate.
 */
public class QualityLevel implements Comparable<QualityLevel> {
    private final int bitrate;
    private final int width;
    private final int height;

    public QualityLevel(int bitrate, int width, int height) {
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
    }

    public int getBitrateInKilobitsPerSecond() {
        return bitrate / 1000;
    }

    @Override
    public int compareTo(QualityLevel other) {
        return Integer.compare(bitrate, other.bitrate);
    }

    @Override
    public String toString() {
        return getBitrateInKilobitsPerSecond() + " Kbps " + width + "x" + height;
    }
}
