package com.valtalix.view.fragments.home.movies.base.model.carousel;

/**
 * A home carousel item (CarouselEvent). Gson model; no screen in this tree reads its fields yet.
 */
public class CarouselData {
}
