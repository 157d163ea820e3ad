/*
 * Checks two parts of the player's scrub UI. UIController must pass the scrub-end signal to every
 * listener in the order they were added. ThumbnailContainer must show a given time label and load
 * the image that a LocalServer serves at a URL. The thumbnail test has to wait for that image,
 * because it arrives after updateThumbnailImage returns.
 */
package com.akamai.amp.ui;

import static com.akamai.amp.LocalServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.akamai.amp.LocalServer;
import com.akamai.amp.uimobile.generic.media.ThumbnailContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UIPartsTest {
    /**
     * Bytes decoded once from the Base64 literal and served as the body of /thumb.png.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    @Test
    public void scrubEndReachesEveryListener() {
        UIController controller = new UIController();
        List<String> heard = new ArrayList<>();
        controller.addUIEventsListener(() -> heard.add("a"));
        controller.addUIEventsListener(() -> heard.add("b"));
        controller.onScrubbingEnded();
        // One onScrubbingEnded call ran both listeners, in the order they were registered.
        assertEquals(List.of("a", "b"), heard);
    }

    @Test
    public void thumbnailShowsTheScrubTimeAndTheImageAtItsUrl() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ThumbnailContainer thumbnail = new ThumbnailContainer(activity, null);
        thumbnail.targetTimeTextView = new TextView(activity);
        thumbnail.thumbnailImage = new ImageView(activity);
        // Only the image view joins the container's view hierarchy; the text view just holds the
        // label.
        thumbnail.addView(thumbnail.thumbnailImage);
        activity.setContentView(thumbnail);
        // Try-with-resources closes the local server once the assertions have run.
        try (LocalServer server = new LocalServer()) {
            server.bodies.put("/thumb.png", PNG);
            thumbnail.updateTargetTime("01:05");
            thumbnail.updateThumbnailImage(server.url("/thumb.png"));
            // Polls until the image decoded from the server's response is on the view, because
            // asserting right after the call would race the load.
            await(() -> thumbnail.thumbnailImage.getDrawable() != null);
            assertEquals("01:05", thumbnail.targetTimeTextView.getText().toString());
            assertNotNull(thumbnail.thumbnailImage.getDrawable());
        }
    }
}
