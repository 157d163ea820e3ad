/*
 * Holds ad counts for the preroll, midroll and postroll positions and formats them for logging.
 * UNKNOWN stores -1 for all three counts, and hasAds treats that the same as zero.
 */
package com.akamai.amp.ads;

public class AdsCount {

    /**
     * Shared sentinel instance; hasPostrolls returns false for it because -1 is not greater than
     * zero.
     */
    public static final AdsCount UNKNOWN = new AdsCount(-1, -1, -1);
    private int prerollCount;
    private int midrollCount;
    private int postrollCount;

    // single type counts for the upcoming ad break.
    private int mainCount = -1;
    private AdPosition adPosition = AdPosition.MIDROLL;
    private boolean singleType = false;

    public AdsCount(int prerollCount, int midrollCount, int postrollCount) {
        setCounts(prerollCount, midrollCount, postrollCount);
    }

    private void setCounts(int prerollCount, int midrollCount, int postrollCount) {
        this.prerollCount = prerollCount;
        this.midrollCount = midrollCount;
        this.postrollCount = postrollCount;
    }

    @Override
    public String toString() {
        // singleType chooses between two messages: the single-break message built from mainCount
        // and adPosition, or the per-position summary.
        if (singleType) {
            return String.format("AdsCount: the upcoming adBreak will contain %d ad(s) of type %s", mainCount, adPosition);
        }
        return String.format("AdsCount: prerolls(%d) midrolls(%d) postrolls(%d)", prerollCount, midrollCount, postrollCount);
    }

    public boolean hasPostrolls() {
        return hasAds(postrollCount);
    }

    /**
     * Only strictly positive counts mean ads exist, so both zero and the -1 "unknown" value give
     * false.
     */
    private boolean hasAds(int count) {
        return count > 0;
    }
}
