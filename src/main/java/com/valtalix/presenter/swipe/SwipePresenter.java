package com.valtalix.presenter.swipe;

/**
 * Presenter of a swipe-to-refresh screen; its view is set after construction (TicketsModule).
 */
public class SwipePresenter {

    private SwipeView swipeView;

    public void setSwipeView(SwipeView swipeView) {
        this.swipeView = swipeView;
    }
}
