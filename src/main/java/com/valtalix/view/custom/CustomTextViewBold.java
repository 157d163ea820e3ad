/*
 * Bolds whatever typeface the text view resolved from the layout; the one-argument constructor
 * delegates to the two-argument one, so both paths apply it.
 */
package com.valtalix.view.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

/**
 * The app's bold text view.
 */
public class CustomTextViewBold extends CustomTextView {

    public CustomTextViewBold(Context context) {
        this(context, null);
    }

    public CustomTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
