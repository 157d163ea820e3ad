package com.valtalix.view.activities.splash.view;

import com.valtalix.view.activities.splash.model.MaintenanceResponse;
import com.valtalix.view.interfaces.standard.BaseView;

import rx.Observable;

/**
 * Maintenance check: operation mode goes on with the startup chain, maintenance mode stops it.
 */
public interface Maintenance extends BaseView {
    Observable<MaintenanceResponse> checkMaintenanceMode();
    void onOperationMode();
    void onMaintenanceMode(String message);
}
