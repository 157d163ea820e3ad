/*
 * Asks the back end whether it is in maintenance and tells the view which mode it found.
 * checkMaintenanceMode needs a connection; with one it shows progress and subscribes this
 * presenter to the view's Observable, so onNext or onError gets the outcome. A null view makes
 * every method a no-op.
 */
package com.valtalix.view.activities.splash.presenter;

import android.content.Context;

import com.valtalix.presenter.BasePresenter;
import com.valtalix.utils.NetworkHelper;
import com.valtalix.view.activities.splash.model.MaintenanceResponse;
import com.valtalix.view.activities.splash.view.Maintenance;

import rx.Observer;

/**
 * First step of the startup chain: is the back end in maintenance mode?
 */
public class MaintenancePresenter extends BasePresenter implements Observer<MaintenanceResponse> {

    private Maintenance view;

    public MaintenancePresenter(Maintenance view) {
        this.view = view;
    }

    public void checkMaintenanceMode(Context context) {
        if (view != null) {
            if (NetworkHelper.checkConnection(context)) {
                view.showProgress();
                unSubscribeAll();
                subscribe(view.checkMaintenanceMode(), this);
            } else
                view.onInternetError();
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (view != null)
            view.onErrorWithRetry("Sorry, something went wrong. Please try again.");
    }

    /**
     * Status 1: maintenance mode shows the server's message, operation mode goes on. Any other
     * status shows the server's msg.
     */
    @Override
    public void onNext(MaintenanceResponse maintenanceResponse) {
        if (view != null) {
            MaintenanceResponse.Data data = maintenanceResponse == null ? null : maintenanceResponse.getResponse();
            // A missing body asks for a retry; a present body with a status other than 1 shows msg
            // and never reads the maintenance flag.
            if (data == null)
                view.onErrorWithRetry("Sorry, something went wrong. Please try again.");
            else if (data.getStatus() != 1)
                view.onError(data.getMsg());
            else {
                // Progress hides only on status 1; the msg field then doubles as the maintenance
                // notice, while operation mode passes no text.
                view.hideProgress();
                if (data.isMaintenance())
                    view.onMaintenanceMode(data.getMsg());
                else
                    view.onOperationMode();
            }
        }
    }
}
