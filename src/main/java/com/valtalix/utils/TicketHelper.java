/*
 * Makes white-on-colour text badges for the ticket list, each public method fixing a background
 * colour and the five of them sharing one private badge builder.
 */
package com.valtalix.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Badges for the ticket list's date strip, one colour per kind.
 */
public class TicketHelper {

    /**
     * Each badge is a new TextView built from this context.
     */
    private final Context context;

    public TicketHelper(Context context) {
        this.context = context;
    }

    public View createPaymentPending() {
        // Amber, the same shade MovieDetailsHelper uses for PG.
        return badge("Payment Pending", Color.rgb(0xE6, 0x8A, 0x00));
    }

    public View livestreamPremieres(String text) {
        // Red; the label comes from the caller.
        return badge(text, Color.rgb(0xC6, 0x28, 0x28));
    }

    public View createShoorRegularBooking(String text) {
        // Dark grey.
        return badge(text, Color.rgb(0x42, 0x42, 0x42));
    }

    public View createAvailableNow() {
        // Green, as used for G ratings.
        return badge("Available Now", Color.rgb(0x2E, 0x7D, 0x32));
    }

    public View createShoorNewBooking(String text) {
        // Blue.
        return badge(text, Color.rgb(0x15, 0x65, 0xC0));
    }

    /**
     * Builds one centred white-text badge on a flat background colour; padding values are raw
     * pixels.
     */
    private View badge(String text, int background) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(background);
        view.setGravity(Gravity.CENTER);
        view.setPadding(12, 4, 12, 4);
        return view;
    }
}
