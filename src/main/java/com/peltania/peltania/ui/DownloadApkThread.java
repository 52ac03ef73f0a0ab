/*
 * Runs the APK download off the main thread. ApkDownloader fetches the URL from the activity's
 * versionInfo while reporting to the progress dialog; after a three-second pause the activity
 * installs the file. Any exception instead posts message 4 to the activity's updateHandler, which
 * shows the failure on the main thread. The dialog is dismissed on both paths.
 */
package com.peltania.peltania.ui;

import android.os.Message;

import com.peltania.peltania.dialog.ApkDownloader;
import com.peltania.peltania.dialog.DownloadProgressDialog;

import java.io.File;

class DownloadApkThread extends Thread {

    final VersionUpdateActivity activity;
    final DownloadProgressDialog progressDialog;

    DownloadApkThread(VersionUpdateActivity activity,
                      DownloadProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            File file = ApkDownloader.downloadApk(
                    activity.versionInfo.getData().getUrl(),
                    progressDialog);
            sleep(3000);
            activity.installApk(file);
            progressDialog.dismiss();
        } catch (Exception e) {
            Message msg = new Message();
            // download failed
            msg.what = 4;
            activity.updateHandler.sendMessage(msg);
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
