package com.valtalix.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.valtalix.R;

/**
 * A poster frame: setImage(url) loads the poster over the placeholder, setImage() shows the
 * placeholder alone.
 */
public class CustomPlaceholder extends FrameLayout {
    private final ImageView imageView;

    public CustomPlaceholder(Context context) {
        this(context, null);
    }

    public CustomPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.placeholder);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImage(String url) {
        Picasso.with(getContext()).load(url).placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder).into(imageView);
    }

    public void setImage() {
        // a recycled row may still have a poster on its way
        Picasso.with(getContext()).cancelRequest(imageView);
        imageView.setImageResource(R.drawable.placeholder);
    }
}
