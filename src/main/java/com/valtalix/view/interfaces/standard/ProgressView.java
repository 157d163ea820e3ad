package com.valtalix.view.interfaces.standard;

/**
 * A screen that shows and hides a progress indicator while a request runs.
 */
public interface ProgressView {

    void showProgress();

    void hideProgress();
}
