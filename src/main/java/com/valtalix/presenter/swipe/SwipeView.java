package com.valtalix.presenter.swipe;

/**
 * A screen with swipe-to-refresh (TicketsFragment); no method of its own is called yet.
 */
public interface SwipeView {
}
