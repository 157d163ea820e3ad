/*
 * Exercises three player UI parts under Robolectric: the quality picker built from a real HLS
 * playback, the ad timeline's mapping between stream and content positions, and CuePointSeekBar's
 * cue dots. The picker test plays the master playlist from the local HLS server and waits for the
 * player to be ready. Only then does it read the quality levels, so the dialog's rows mirror the
 * stream. Tapping a row has to reach the player and close the dialog. The seek bar test records
 * circle positions on a canvas instead of reading pixels.
 */
package com.akamai.amp.uimobile;

import static com.akamai.amp.LocalServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.akamai.amp.LocalServer;
import com.akamai.amp.ads.AdsInfo;
import com.akamai.amp.ads.AlternativeTimelineListener;
import com.akamai.amp.ads.TimelineData;
import com.akamai.amp.exoplayer2.Player;
import com.akamai.amp.license.LicenseTest;
import com.akamai.amp.media.VideoPlayerContainer;
import com.akamai.amp.media.VideoPlayerContainerTest;
import com.akamai.amp.media.VideoPlayerViewExo;
import com.akamai.amp.media.elements.MediaResource;
import com.akamai.amp.uimobile.generic.dialog.QualityPickerDialog;
import com.akamai.amp.uimobile.generic.media.CuePointSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QualityPickerDialogTest {

    /**
     * Reads every row label from the dialog's list adapter as a string, in display order.
     */
    private static List<String> items(AlertDialog dialog) {
        ListView list = dialog.getListView();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return items;
    }

    @Test
    public void pickerListsTheStreamLevelsChecksThePlayingOneAndSelectsTheTappedOne() throws Exception {
        // Resets the shared licence manager first, so state left by other tests does not affect
        // this playback.
        LicenseTest.resetLicenceManager();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try (LocalServer server = VideoPlayerContainerTest.hlsServer()) {
            VideoPlayerContainer container = new VideoPlayerContainer(activity);
            container.prepareResource(server.url("/master.m3u8"));
            VideoPlayerViewExo player = (VideoPlayerViewExo) container.getVideoPlayer();
            MediaResource resource = new MediaResource();
            resource.setUrl(server.url("/master.m3u8"));
            player.play(resource);
            // Quality levels are read only after the player reaches STATE_READY, once the playlist
            // has been parsed.
            await(() -> player.getPlaybackState() == Player.STATE_READY);
            player.setQualityLevel(0);   // 500 kbps, listed first

            QualityPickerDialog picker = new QualityPickerDialog(activity);
            picker.setVideoPlayerView(player);
            picker.setQualityLevels(player.getQualityLevels());
            picker.show();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The rows are "Auto" followed by the levels from the highest bitrate down, so row
            // order is not the stream's level order.
            assertEquals(List.of("Auto", "2000 Kbps", "1000 Kbps", "500 Kbps"), items(dialog));
            // The playing 500 kbps level is the last row, position 3, because "Auto" takes row 0.
            assertEquals(3, dialog.getListView().getCheckedItemPosition());

            // Tapping row 1 must select the stream level behind that row; the next lines check it
            // by index and by bitrate.
            shadowOf(dialog).clickOnItem(1);
            assertEquals(1, player.getSelectedQualityLevelIndex());   // 2000 kbps is the stream's second level
            assertEquals(2000, player.getCurrentBitrate());
            assertFalse(picker.isShowing());

            picker.setCheckedItem(0);   // a row: "Auto"
            // Showing the dialog again uses the row checked just before, so row 0 is checked
            // instead of the playing level.
            picker.show();
            assertEquals(0, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
        }
    }

    @Test
    public void timelineWithAListenerGivesContentPositions() {
        TimelineData timeline = new TimelineData();
        timeline.setTimelineListener(new AlternativeTimelineListener() {
            @Override
            public int getContentPosition(int adStreamPosition) {
                return adStreamPosition - 30000;   // a 30 s preroll
            }

            @Override
            public int getStreamPosition(int adContentPosition) {
                return adContentPosition + 30000;
            }
        });
        // With the listener set, stream position 45000 maps to 45000 - 30000 = 15000 in content,
        // and 15000 maps back to 45000.
        assertEquals(15000, timeline.getTimelinePosition(45000));
        assertEquals(45000, timeline.getStreamPosition(15000));
    }

    @Test
    public void cueSeekBarFromXmlDrawsADotAtEachCuePoint() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // what LayoutInflater does for a <com.akamai.amp...CuePointSeekBar> tag
        CuePointSeekBar bar = (CuePointSeekBar) LayoutInflater.from(activity).createView(CuePointSeekBar.class.getName(), null,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.max, "200").build());
        AdsInfo cue = new AdsInfo() { };
        cue.positionInStream = 50;   // a quarter of the XML's max
        bar.setCuePoints(List.of(cue));
        // Laying out the bar at 400 by 40 px gives its progress drawable the bounds the dots are
        // placed against.
        bar.layout(0, 0, 400, 40);
        List<Float> dots = new ArrayList<>();
        // The canvas subclass records the x of every circle drawn, so the dots can be checked
        // without reading pixels.
        bar.draw(new Canvas(Bitmap.createBitmap(400, 40, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                dots.add(cx);
            }
        });
        // Position 50 of max 200 is a quarter, so the one dot is expected at a quarter of the
        // progress drawable's right bound plus 45. A list of one element also proves that exactly
        // one circle was drawn.
        assertEquals(List.of(bar.getProgressDrawable().getBounds().right / 4f + 45), dots);
    }
}
