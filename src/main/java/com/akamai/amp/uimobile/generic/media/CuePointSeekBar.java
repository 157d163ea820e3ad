/*
 * A seek bar that first draws itself and then paints a small dot on the track for each ad cue
 * point. Each dot's position is the cue's stream position as a fraction of the bar's maximum.
 */
package com.akamai.amp.uimobile.generic.media;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.akamai.amp.ads.AdsInfo;

import java.util.List;

public class CuePointSeekBar extends SeekBar {

    /**
     * One paint is shared by every dot, and setDotsColor sets its color.
     */
    private Paint dotsPaint = new Paint();
    private List<AdsInfo> cuePoints;
    private double pos = 0.0;

    public CuePointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CuePointSeekBar(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDotsColor(int color){
        dotsPaint.setColor(color);
    }


    public void setCuePoints(List<AdsInfo> cuePoints) {
        this.cuePoints = cuePoints;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing beyond the plain seek bar is drawn until setCuePoints supplies a list.
        if(cuePoints == null){
            return;
        }

        // The 45 offset is hardcoded to accommodate the seek bar padding.
        final int width = getProgressDrawable().getBounds().right;
        final int centerY = getHeight() / 2;


        // Cue positions must use the same units as getMax. For example, width 1000, max 200 and a
        // cue at 50 give x = 1000 * 0.25 + 45 = 295.
        double duration = getMax();
        for (AdsInfo cue : cuePoints) {
            pos = ((width * (cue.positionInStream/duration)) + 45);
            canvas.drawCircle((float)pos, centerY, 5, dotsPaint);
        }

    }
}
