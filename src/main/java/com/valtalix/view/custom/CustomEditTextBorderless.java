package com.valtalix.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text field without the underline; it sits inside a TextInputLayout that draws the frame.
 */
public class CustomEditTextBorderless extends EditText {

    public CustomEditTextBorderless(Context context) {
        this(context, null);
    }

    public CustomEditTextBorderless(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(null);
    }
}
