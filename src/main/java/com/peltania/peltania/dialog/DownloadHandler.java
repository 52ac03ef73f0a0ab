/*
 * Receives the download thread's failure message on the handler's thread and shows a short failure
 * toast for what 4; any other what value is ignored.
 */
package com.peltania.peltania.dialog;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class DownloadHandler extends Handler {

    final AppUpdateChecker updateChecker;

    DownloadHandler(AppUpdateChecker updateChecker) {
        this.updateChecker = updateChecker;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 4:
                Toast.makeText(updateChecker.context, "下载新版本失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
