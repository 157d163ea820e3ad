package com.valtalix.view.interfaces.standard;

/**
 * What every presenter may tell its screen: progress, an error the user can retry, a plain error,
 * and no connection.
 */
public interface BaseView extends ProgressView {

    void onErrorWithRetry(String message);

    void onError(String message);

    void onInternetError();
}
