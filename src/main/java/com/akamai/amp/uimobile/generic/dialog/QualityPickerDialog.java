package com.akamai.amp.uimobile.generic.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.akamai.amp.media.VideoPlayerView;
import com.akamai.amp.media.elements.QualityLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Item 0 is "Auto", followed by levels in descending order. Positions differ from the player's
 * indices, so selections are translated through qualityLevelOrder.
 */
public class QualityPickerDialog implements DialogInterface.OnClickListener {

    private static final String TAG = QualityPickerDialog.class.getCanonicalName();
    private int checkedItem = 0;
    private boolean alreadyCheckedItem = false;
    private List<CharSequence> items;
    private AlertDialog alertDialog;
    private Context context;
    private VideoPlayerView videoPlayerView;
    private long currentBitRate;
    private List<Integer> qualityLevelOrder;

    public QualityPickerDialog(Context ctx) {
        this.context = ctx;
    }

    public void setVideoPlayerView(VideoPlayerView videoPlayerView) {
        this.videoPlayerView = videoPlayerView;
        this.currentBitRate = videoPlayerView.getCurrentBitrate();
    }


    /**
     * A list of quality levels which will be displayed in the dialog and passed to the dialog builder
     *
     * @param qualityLevels to be shown
     */
    public void setQualityLevels(List<QualityLevel> qualityLevels) {
        // An empty list leaves items and the dialog unbuilt, so show() does nothing and
        // setCheckedItem() returns early.
        if (qualityLevels.isEmpty()) {
            return;
        }
        items = new ArrayList<CharSequence>();
        items.add("Auto");
        List<QualityLevel> orderedQualityLevels = buildOrderedList(qualityLevels);

        for (QualityLevel qualityLevel : orderedQualityLevels) {
            int bitRate = qualityLevel.getBitrateInKilobitsPerSecond();
            items.add(bitRate + " " + "Kbps");

            if (currentBitRate == bitRate) {
                checkedItem = orderedQualityLevels.indexOf(qualityLevel) + 1;
            }
        }
        initDialog();
    }

    /**
     * Sorts a copy in reverse natural order and records where each original index landed. Example:
     * bitrates [500, 2000, 1000] sort to [2000, 1000, 500], giving qualityLevelOrder [2, 0, 1].
     * indexOf resolves equal levels to their first occurrence.
     */
    private List<QualityLevel> buildOrderedList(List<QualityLevel> qualityLevels) {
        List<QualityLevel> ordered = new ArrayList<>(qualityLevels);
        Collections.sort(ordered);
        Collections.reverse(ordered);

        qualityLevelOrder = new ArrayList<>(Collections.nCopies(qualityLevels.size(), -1));
        for(QualityLevel qualityLevel : qualityLevels) {
            int unorderedIndex = qualityLevels.indexOf(qualityLevel);
            int orderedIndex = ordered.indexOf(qualityLevel);
            qualityLevelOrder.set(unorderedIndex, orderedIndex);
        }

        return ordered;
    }

    /**
     * Initializes the quality levels dialog
     */
    private void initDialog() {

        // The auto quality level is placed in the first position.
        // If we have NOT been through a call to onClick(), take the
        // player's selected level and shift it by one to skip "Auto"...
        if (!alreadyCheckedItem) {
            // -1 from the player means automatic selection, which maps to the "Auto" item.
            int selectedIndex = videoPlayerView.getSelectedQualityLevelIndex();
            checkedItem = selectedIndex < 0 ? 0 : qualityLevelOrder.get(selectedIndex) + 1;
        }

        // Rebuilt on every show() so the pre-checked item reflects the latest state.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("Video Quality Levels");
        alertDialogBuilder.setCancelable(true);

        alertDialogBuilder.setSingleChoiceItems(items.toArray(new CharSequence[0]), checkedItem, this);

        // Cancel button
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                hide();
            }
        });

        alertDialog = alertDialogBuilder.create();
    }

    /**
     * Internal click behavior.  Will accept the user's selection and perform the corresponding video quality change
     * @param dialogInterface reference to the dialog that now is close (it was clicked or dismissed)
     * @param which user's item selection
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        // If the user pressed the "Cancel" button, just drop out here..
        if (which == DialogInterface.BUTTON_NEGATIVE || which == DialogInterface.BUTTON_POSITIVE) {
            // Button constants are negative, so list item clicks (0 and up) never match here.
            return;
        }

        // Item 0 is "Auto", so shift the selection back by one
        this.checkedItem = which - 1;

        // We've been through a call to OnClick()...
        alreadyCheckedItem = true;

        // Example: with qualityLevelOrder [2, 0, 1], tapping item 1 gives ordered index 0 and
        // original index 1. Tapping "Auto" gives -1.
        int originalIndex = getOriginalIndex(checkedItem);

        videoPlayerView.setQualityLevel(originalIndex);

        // Stored back in list coordinates, "Auto" included, so the next initDialog() checks the
        // tapped item.
        this.checkedItem = checkedItem + 1;

        alertDialog.dismiss();
    }

    /**
     * We need this because item array may be ordered differently to what we receive from the video player.
     * @param index - the index in the ordered list
     * @return the index in the list received from the video player
     */
    private int getOriginalIndex(int index) {
        if (index < 0) {
            // -1 is auto level
            return -1;
        }

        // Reverse lookup of the map built in buildOrderedList. Returns -1 if no level sits at that
        // position.
        return qualityLevelOrder.indexOf(index);
    }

    public boolean isShowing() {
        if (alertDialog != null) return alertDialog.isShowing();

        return false;
    }

    /**
    * Pops up the dialog to the UI.
    */
    public void show(){
        if (alertDialog != null){
            initDialog();
            alertDialog.show();
        }
    }

    /**
     * Removes the dialog from the UI
     */
    public void hide(){
        if (alertDialog != null) alertDialog.dismiss();
    }

    /**
     * limitation: it only works after the quality levels have been set
     * @param checkedItem is the item that will be pre-checked in the list.
     */
    public void setCheckedItem(int checkedItem)
    {
        if(items == null){
            return;
        }

        // The valid range counts the "Auto" entry: 0 to items.size() - 1.
        if (!(checkedItem >= 0 && checkedItem < items.size())) {
            return;
        }

        this.checkedItem = checkedItem;
        // Keeps initDialog() from replacing this choice with the player's index.
        alreadyCheckedItem = true;
    }
}
