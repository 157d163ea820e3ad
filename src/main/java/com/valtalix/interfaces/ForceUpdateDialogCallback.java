package com.valtalix.interfaces;

/**
 * ForceUpdateDialog's buttons: update now, or (optional update only) later.
 */
public interface ForceUpdateDialogCallback {
    void onDownloadUpdate();

    void onMaybeLater();
}
