/*
 * Downloads the update APK off the main thread, waits three seconds, passes the file to installApk
 * and closes the progress dialog. Any failure, including a signature rejected in installApk, sends
 * what 4 to the checker's handler for the failure toast and still closes the dialog.
 */
package com.peltania.peltania.dialog;

import android.os.Message;

import java.io.File;

class ApkDownloadThread extends Thread {

    final AppUpdateChecker updateChecker;
    final DownloadProgressDialog progressDialog;

    ApkDownloadThread(AppUpdateChecker updateChecker, DownloadProgressDialog progressDialog) {
        this.updateChecker = updateChecker;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            File file = ApkDownloader.downloadApk(updateChecker.versionInfo.getData().getUrl(), progressDialog);
            sleep(3000);
            updateChecker.installApk(file);
            progressDialog.dismiss();
        } catch (Exception e) {
            Message msg = new Message();
            msg.what = 4;
            updateChecker.handler.sendMessage(msg);
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
