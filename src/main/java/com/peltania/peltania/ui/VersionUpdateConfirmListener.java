/*
 * Dialog button handler: closes the dialog first, then calls VersionUpdateActivity.downloadApk.
 */
package com.peltania.peltania.ui;

import android.content.DialogInterface;

class VersionUpdateConfirmListener implements DialogInterface.OnClickListener {

    final VersionUpdateActivity activity;

    VersionUpdateConfirmListener(VersionUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.downloadApk();
    }
}
