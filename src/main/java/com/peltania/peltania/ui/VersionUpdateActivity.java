/*
 * Screen that checks for and installs an app update. afterViewsReady posts the current version
 * name, version code and a timestamp to the upgrade endpoint, together with a token CryptoUtils
 * builds from them. VersionUpdateCallback handles the reply. The update button downloads at once
 * on Wi-Fi and otherwise asks for confirmation first. The download runs on DownloadApkThread
 * behind a progress dialog that cannot be cancelled. installApk passes a file to the system
 * package installer.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.VersionUpDateBean;
import com.peltania.peltania.bean.VersionUpDatePBean;
import com.peltania.peltania.dialog.AppInfo;
import com.peltania.peltania.dialog.CryptoUtils;
import com.peltania.peltania.dialog.DownloadProgressDialog;
import com.peltania.peltania.dialog.NetworkUtil;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_version_update)
public class VersionUpdateActivity extends BaseActivity implements TitleBarListener {

    @ViewById
    TitleBarView titleBar;
    @ViewById(R.id.version_tv)
    TextView versionText;
    @ViewById(R.id.update_content)
    TextView updateContentText;
    VersionUpDateBean versionInfo;
    private final int downloadFailedWhat = 4;

    /**
     * A file Uri with the package archive MIME type makes the VIEW intent open the system
     * installer for that file.
     */
    protected void installApk(File apkFile) {
        Intent apkIntent = new Intent();
        apkIntent.setAction("android.intent.action.VIEW");
        apkIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        startActivity(apkIntent);
    }

    @Override
    public void setupViews() {
        titleBar.showTitleWithIcons("", R.mipmap.fanhu1i, 0);
        titleBar.setTitleBarListener(this);
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        String timestamp = AppInfo.timestamp();
        String versionName = AppInfo.getVersionName(this);
        int versionCode = AppInfo.getVersionCode(this);

        // The token input joins the same values sent in the body, in order. For example,
        // versionName "1.2", timestamp T and code 5 give "201.2ANDROID_APP" + T + "5".
        String token = CryptoUtils.encrypt("20" + versionName + "ANDROID_APP" + timestamp + versionCode + "");
        String request = JSON.toJSONString(new VersionUpDatePBean(20, versionName, versionCode, timestamp, "ANDROID_APP", token));
        // The loading dialog is shown before the request starts and is not dismissed anywhere in
        // this class.
        loadingDialog.show();
        OkHttpUtils.postString()
                .url("https://www.app.example/swallow/app/upgrade")
                .content(request)
                .build()
                .execute(new VersionUpdateCallback(this));
    }

    protected void showMobileNetworkDialog() {
        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);

        // The null negative listener just closes the dialog; only the positive button goes on
        // through VersionUpdateConfirmListener.
        alertDialogBuilder
                .setMessage("当前为移动网络，您确定更新吗?")
                .setPositiveButton("确定", new VersionUpdateConfirmListener(this))
                .setNegativeButton("暂不更新", null);

        alertDialogBuilder.create().show();
    }

    protected void downloadApk() {
        // 删除已存在apk
        File file = new File(Environment.getExternalStorageDirectory(), "update.apk");
        if (file.exists() && file.isFile()) {
            file.delete();
        } // 弹出进度条
        DownloadProgressDialog downloadProgressDialog = new DownloadProgressDialog(this);
        downloadProgressDialog.setMessage("正在下载更新");
        // Back and outside taps cannot dismiss the dialog while the download thread is still
        // running.
        downloadProgressDialog.setCancelable(false);
        downloadProgressDialog.setCanceledOnTouchOutside(false);
        downloadProgressDialog.show();
        new DownloadApkThread(this, downloadProgressDialog)
                .start();
    }

    Handler updateHandler = new VersionUpdateHandler(this);

    @Click(R.id.update_btn)
    public void onClick(View v) {
        // Only Wi-Fi skips the confirmation; any other connection state shows the mobile-network
        // prompt.
        if (NetworkUtil.isWifiConnected(this)) {
            downloadApk();
        } else {
            showMobileNetworkDialog();
        }
    }

    @Override
    protected void onDestroy() {
        if (updateHandler != null) {
            // Removing every pending callback and message keeps queued work on updateHandler from
            // reaching a destroyed activity.
            updateHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onTitleBarListener(View v) {
        // Only the left title bar icon is handled, and it acts like the back key.
        switch (v.getId()) {
            case R.id.titlebar_left:
                onBackPressed();
                break;
        }
    }
}
