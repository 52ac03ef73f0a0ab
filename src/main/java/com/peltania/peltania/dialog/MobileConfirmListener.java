/*
 * Confirm button of the mobile-network warning: closes the warning and starts the download anyway
 * through downloadNewVersion.
 */
package com.peltania.peltania.dialog;

import android.content.DialogInterface;

class MobileConfirmListener implements DialogInterface.OnClickListener {

    final AppUpdateChecker updateChecker;

    MobileConfirmListener(AppUpdateChecker updateChecker) {
        this.updateChecker = updateChecker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        updateChecker.downloadNewVersion();
    }
}
