/*
 * Shows cues as bottom-centered plain text with a fixed style and 16sp size, not the system
 * caption settings.
 */
package com.akamai.amp.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.akamai.amp.exoplayer2.text.TextOutput;

import java.util.List;

/**
 * Stand-in for the engine's caption view: shows the caption lines the engine outputs.
 */
public class SubtitleView extends TextView implements TextOutput {

    public SubtitleView(Context context) {
        this(context, null);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    }

    public void setUserDefaultStyle() {
        setTextColor(Color.WHITE);
        setShadowLayer(2, 1, 1, Color.BLACK);
    }

    public void setUserDefaultTextSize() {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    @Override
    public void onCues(List<String> cues) {
        setText(cues == null ? "" : String.join("\n", cues));
    }
}
