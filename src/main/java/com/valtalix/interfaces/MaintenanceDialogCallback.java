package com.valtalix.interfaces;

/**
 * MaintenanceDialog's OK button.
 */
public interface MaintenanceDialogCallback {
    void onMaintenanceDialogOk();
}
