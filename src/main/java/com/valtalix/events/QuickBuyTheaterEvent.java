/*
 * Carries a list of theater strings under the key theaters; the getter returns the stored list
 * itself.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuickBuyTheaterEvent {

    @SerializedName("theaters")
    private ArrayList<String> theaters;

    public QuickBuyTheaterEvent(ArrayList<String> theaters) {
        this.theaters = theaters;
    }

    public ArrayList<String> getTheaters() {
        return theaters;
    }
}
