/*
 * A layout that shows a seek target time and a thumbnail image through two public child views,
 * which callers must assign before updates take effect. Each method that uses one of these views
 * returns without doing anything while that view is null. Thumbnails go through Glide, and every
 * Glide call is wrapped so that a Glide class missing at run time only logs an error instead of
 * crashing.
 */
package com.akamai.amp.uimobile.generic.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.akamai.amp.utils.LogManager;
import com.bumptech.glide.Glide;

public class ThumbnailContainer extends LinearLayout {


    public TextView targetTimeTextView;
    public ImageView thumbnailImage;

    public ThumbnailContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void updateTargetTime(String timeText) {
        if (targetTimeTextView == null) return;

        targetTimeTextView.setText(timeText);

    }

    public void updateThumbnailImage(String thumbnailUrl) {
        if (thumbnailImage == null) return;

        try {
            // The preload warms Glide's cache for the URL before the second request binds it to
            // the image view.
            Glide.with(this).load(thumbnailUrl).preload(); //For speed up

            Glide.with(this).load(thumbnailUrl).into(thumbnailImage);
        }
        catch (NoClassDefFoundError e) {
            LogManager.error(ThumbnailContainer.class.getCanonicalName(), "Glide library not found: https://github.com/bumptech/glide -> Make sure it is properly imported into your project for thumbnails to operate correctly");
        }
    }

    public void clearThumbnailImage() {
        if (thumbnailImage == null) return;

        try {
        Glide.with(this).clear(thumbnailImage);
        }
        catch (NoClassDefFoundError e) {
            LogManager.error(ThumbnailContainer.class.getCanonicalName(), "Glide library not found: https://github.com/bumptech/glide -> Make sure it is properly imported into your project for thumbnails to operate correctly");
        }
    }

    public void clearMemory() {

        try {
            // Uses the context rather than a view, so this clears Glide's shared memory cache and
            // not just this view's image.
            Glide.get(getContext()).clearMemory();
        }
        catch (NoClassDefFoundError e) {
            LogManager.error(ThumbnailContainer.class.getCanonicalName(), "Glide library not found: https://github.com/bumptech/glide -> Make sure it is properly imported into your project for thumbnails to operate correctly");
        }
    }

}
