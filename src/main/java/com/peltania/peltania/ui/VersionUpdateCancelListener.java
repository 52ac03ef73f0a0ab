package com.peltania.peltania.ui;

import android.content.DialogInterface;

class VersionUpdateCancelListener implements DialogInterface.OnClickListener {

    final VersionUpdateActivity activity;

    VersionUpdateCancelListener(VersionUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.downloadApk();
    }
}
