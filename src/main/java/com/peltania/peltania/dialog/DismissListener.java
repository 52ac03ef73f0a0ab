/*
 * Ignore button for an optional update: cancels the dialog and nothing else; the checker reference
 * is only stored.
 */
package com.peltania.peltania.dialog;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

    final AppUpdateChecker updateChecker;

    DismissListener(AppUpdateChecker updateChecker) {
        this.updateChecker = updateChecker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
