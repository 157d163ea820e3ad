/*
 * Button subclass that changes nothing: the constructors for code and XML inflation pass straight
 * to Button.
 */
package com.valtalix.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's button (system font).
 */
public class CustomButton extends Button {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
