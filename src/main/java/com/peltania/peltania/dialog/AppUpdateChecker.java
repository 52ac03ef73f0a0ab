/*
 * Runs the in-app update flow. checkVersion posts a signed request, and VersionCheckCallback
 * stores the reply in versionInfo and calls showUpdateDialog. Its confirm button goes through
 * UpdateConfirmListener to downloadNewVersion, directly on Wi-Fi or via showMobileNetworkDialog
 * otherwise. downloadNewVersion starts ApkDownloadThread, which calls installApk and reports
 * failure to handler with what 4. When the reply marks the update as forced (isForce 1), the
 * dialog offers no way past it and the app exits once the installer starts.
 */
package com.peltania.peltania.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Process;
import android.support.v7.app.AlertDialog;
import android.text.Html;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.bean.VersionUpDateBean;
import com.peltania.peltania.bean.VersionUpDatePBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.Arrays;

public class AppUpdateChecker {
    /**
     * Same what value that ApkDownloadThread sends and DownloadHandler handles.
     */
    private final int failedWhat = 4;

    Context context;
    private int flag;
    /**
     * Null until a SUCCESS version reply arrives; the dialog, download and install code all read
     * it, so they run only after that.
     */
    VersionUpDateBean versionInfo;

    /**
     * Created with the checker, so it is bound to the looper of the thread that builds the
     * checker; ApkDownloadThread posts failures to it.
     */
    Handler handler = new DownloadHandler(this);

    public AppUpdateChecker(Context context, int flag) {
        this.context = context;
        this.flag = flag;
    }

    public void checkVersion() {
        String type = "ANDROID_APP";

        String timestamp = AppInfo.timestamp();
        String sver = AppInfo.getVersionName(context);
        int iver = AppInfo.getVersionCode(context);

        // The sign covers 20, version name, type, timestamp, version code and a key string in that
        // order; the same values go into the JSON body, so changing one means changing both.
        String sign = CryptoUtils.encrypt("20" + sver + type + timestamp + iver + "YOUR_SIGN_KEY");
        String jsonData = JSON.toJSONString(new VersionUpDatePBean(20, sver, iver, timestamp, type, sign));
        OkHttpUtils.postString().url("https://app.example/swallow/app/upgrade").content(jsonData).build()
                .execute(new VersionCheckCallback(this));
    }

    protected void installApk(File file) {
        // Throws SecurityException before any installer is shown unless the signature matches;
        // ApkDownloadThread catches it and reports a failed download.
        if (!matchesInstalledSignature(file)) {
            throw new SecurityException("APK signature does not match the installed package");
        }
        Intent installIntent = new Intent();
        installIntent.setAction(Intent.ACTION_VIEW);
        installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(installIntent);

        // For a forced update the app finishes every tracked activity and ends the process right
        // after starting the installer.
        if (versionInfo.getData().getIsForce() == 1) {
            BaseApp.getInstance().finishAll();
            System.exit(1);
            Process.killProcess(Process.myPid());// 杀掉进程
        }
    }

    /**
     * True only when the file exists, parses as an archive with at least one signature, carries
     * this app's package name, and its signature array equals the installed one element by
     * element. Any missing piece or failed lookup gives false.
     */
    private boolean matchesInstalledSignature(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        if (!context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] expected = installed.signatures;
            return expected != null && expected.length > 0 && Arrays.equals(expected, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    protected void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A forced update adds a back-key listener that exits, leaves out the ignore button and
        // blocks outside touches, so the only way on is to update.
        if (versionInfo.getData().getIsForce() == 1) {
            builder.setOnKeyListener(new ForceExitKeyListener(this));
        }
        builder.setTitle("发现新版本 " + versionInfo.getData().getToVersion());
        builder.setMessage("更新内容：\n" + Html.fromHtml(versionInfo.getData().getDesc()));
        builder.setPositiveButton("立即更新", new UpdateConfirmListener(this));
        if (versionInfo.getData().getIsForce() == 0) {
            builder.setNegativeButton("忽略", new DismissListener(this));
        }

        AlertDialog dialog = builder.create();
        if (versionInfo.getData().getIsForce() == 1) {
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
    }

    protected void showMobileNetworkDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("当前为移动网络，您确定更新吗?");
        builder.setPositiveButton("确定", new MobileConfirmListener(this));
        builder.setNegativeButton("暂不更新", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    protected void downloadNewVersion() {
        // A leftover update.apk at the external storage root is deleted before the download
        // starts.
        File apkFile = new File(Environment.getExternalStorageDirectory(), "update.apk");
        if (apkFile.exists() && apkFile.isFile())
            apkFile.delete();

        DownloadProgressDialog progressDialog = new DownloadProgressDialog(context);
        progressDialog.setMessage("正在下载更新");
        // The progress dialog cannot be cancelled by the user; only ApkDownloadThread dismisses
        // it, on success or failure.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        ApkDownloadThread downloadThread = new ApkDownloadThread(this, progressDialog);
        downloadThread.start();
    }

}
