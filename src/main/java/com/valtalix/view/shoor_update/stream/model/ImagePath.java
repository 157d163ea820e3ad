package com.valtalix.view.shoor_update.stream.model;

import com.google.gson.annotations.SerializedName;

/**
 * The images of a stream or watch-list item.
 */
public class ImagePath {

    @SerializedName("poster")
    private String poster;

    public String getPoster() {
        return poster;
    }
}
