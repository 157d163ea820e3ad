/*
 * Carries a list of BlockScreeningData as one event under the key block_screening. The list
 * reference is stored and returned as given, with no copy, so changes made through the getter are
 * seen by every holder of the event.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;
import com.valtalix.view.fragments.home.movies.base.model.movie_list.BlockScreeningData;

import java.util.ArrayList;

public class BlockScreeningEvent {

    @SerializedName("block_screening")
    private ArrayList<BlockScreeningData> block_screening;

    public BlockScreeningEvent(ArrayList<BlockScreeningData> block_screening) {
        this.block_screening = block_screening;
    }

    public ArrayList<BlockScreeningData> getBlockScreening() {
        return block_screening;
    }
}
