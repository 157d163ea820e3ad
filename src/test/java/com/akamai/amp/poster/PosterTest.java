/*
 * Checks that a Poster downloads a PNG from a local server into its first child ImageView, and
 * that in layout the image fills the poster's own bounds, whatever padding the parent has.
 */
package com.akamai.amp.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.akamai.amp.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PosterTest {

    @Test
    public void posterImageIsLoadedAndFillsThePoster() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4×4 bitmap compressed to PNG bytes in memory, to serve as the image.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        try (LocalServer server = new LocalServer()) {
            // The raw bytes are put straight into bodies, since the image is binary rather than a
            // string.
            server.bodies.put("/poster.png", png.toByteArray());
            FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
            // The parent's left padding of 10 is what moves the poster in layout.
            parent.setPadding(10, 20, 0, 0);
            Poster poster = new Poster(RuntimeEnvironment.getApplication());
            parent.addView(poster, new FrameLayout.LayoutParams(100, 200));
            poster.loadPoster(server.url("/poster.png"));
            ImageView image = (ImageView) poster.getChildAt(0);
            // The image loads asynchronously, so the test waits until a drawable is set.
            LocalServer.await(() -> image.getDrawable() != null);
            assertNotNull(image.getDrawable());

            parent.measure(0, 0);
            // The 300×300 layout puts the poster at left 10, and its image spans its full 100×200
            // size from its own origin.
            parent.layout(0, 0, 300, 300);
            assertEquals(10, poster.getLeft());
            assertEquals(0, image.getLeft());
            assertEquals(0, image.getTop());
            assertEquals(100, image.getRight());
            assertEquals(200, image.getBottom());
        }
    }
}
