/*
 * Update button: on Wi-Fi the download starts at once, otherwise the mobile-network warning asks
 * first; in both cases the update dialog is cancelled after the next step has begun.
 */
package com.peltania.peltania.dialog;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {

    final AppUpdateChecker updateChecker;

    UpdateConfirmListener(AppUpdateChecker updateChecker) {
        this.updateChecker = updateChecker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (NetworkUtil.isWifiConnected(updateChecker.context)) {
            updateChecker.downloadNewVersion();
        } else {
            updateChecker.showMobileNetworkDialog();
        }
        dialog.cancel();
    }
}
