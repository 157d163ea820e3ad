/*
 * Carries the carousel item list as one event; Gson reads and writes it under the key carousel,
 * and the getter hands back the same list instance that was passed in.
 */
package com.valtalix.events;

import com.google.gson.annotations.SerializedName;
import com.valtalix.view.fragments.home.movies.base.model.carousel.CarouselData;

import java.util.ArrayList;

public class CarouselEvent {
    @SerializedName("carousel")
    private ArrayList<CarouselData> carousel;

    public CarouselEvent(ArrayList<CarouselData> carousel) {
        this.carousel = carousel;
    }

    public ArrayList<CarouselData> getCarousel() {
        return carousel;
    }
}
