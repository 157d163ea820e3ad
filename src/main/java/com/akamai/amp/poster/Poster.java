/*
 * Shows a poster image inside a black LinearLayout and downloads the picture off the UI thread.
 * loadPoster creates and adds the ImageView, then starts an AsyncImageLoadTask. The task sets the
 * decoded bitmap on that view back on the UI thread, and onLayout stretches the view over the
 * whole poster.
 */
package com.akamai.amp.poster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

public class Poster extends LinearLayout {

    private ImageView posterImage;

    public Poster(Context context) {
        super(context);
        this.setBackgroundColor(Color.BLACK);
    }

    public void loadPoster(String url){
        // Each call adds another ImageView and points posterImage at the newest one.
        posterImage = new ImageView(getContext());
        addView(posterImage);
        new AsyncImageLoadTask(posterImage).execute(url);
    }

    /**
     * The image view fills the poster. For example, with l=0, t=0, r=1080 and b=608 it is laid out
     * at 0,0 with size 1080 by 608.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // the image view only exists once a poster has been loaded
        if (posterImage != null)
            posterImage.layout(0, 0, r - l, b - t);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        posterImage = null;
    }

    private class AsyncImageLoadTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * Held weakly so that a pending download does not keep the view alive. A view that has
         * been collected is simply not updated.
         */
        private final WeakReference<ImageView> imageViewWeakReference;


        private AsyncImageLoadTask(ImageView imageView) {
            imageViewWeakReference = new WeakReference<>(imageView);
        }

        @Override
        protected Bitmap doInBackground(String... params) {

            // try-with-resources closes the stream. A failed download is printed and gives a null
            // bitmap, as does an image that decodeStream cannot decode, and onPostExecute then
            // leaves the view empty.
            try (InputStream in = new URL(params[0]).openConnection().getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            if (imageViewWeakReference != null && bitmap != null) {
                final ImageView imageView = imageViewWeakReference.get();
                if (imageView != null)
                    imageView.setImageBitmap(bitmap);
            }
        }
    }
}
