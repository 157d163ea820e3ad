package com.valtalix.presenter.user;

/**
 * A screen routed by the stored login state.
 */
public interface UserView {

    void isLoggedIn();

    void isNotLoggedIn();
}
