/*
 * Runs on the looper of the thread that created it and turns messages from the download thread
 * into UI feedback. Only message 4 has an effect: a toast reporting that the download failed.
 */
package com.peltania.peltania.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class VersionUpdateHandler extends Handler {

    final VersionUpdateActivity activity;

    VersionUpdateHandler(VersionUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // download failed
            case 4:
                Toast.makeText(activity, "下载新版本失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
