/*
 * Collects free-text feedback and posts it as JSON together with a sign string. afterInject reads
 * the title from the launching intent, setupViews reads the app version, and onClick checks the
 * text, builds the sign from the same values that go into FeedBackPBean, shows the loading dialog
 * and hands the response to FeedBackCallback. versionName and userId are kept in fields between
 * these calls, so setupViews must run before a submit.
 */
package com.peltania.peltania.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.FeedBackPBean;
import com.peltania.peltania.dialog.AppInfo;
import com.peltania.peltania.dialog.CryptoUtils;
import com.peltania.peltania.dialog.SessionManager;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_feed_back)
public class FeedBackActivity extends BaseActivity implements TitleBarListener {
    @App
    BaseApp app;
    @ViewById
    TitleBarView commond_titlebar;
    @ViewById(R.id.leave_message_et)
    EditText leaveMessageEt;
    private String title;
    private String content;
    private String versionName;
    private String userId;
    private String sign;

    @Override
    public void afterInject() {
        super.afterInject();
        // Null when the launcher passes no "title" extra.
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void setupViews() {
        commond_titlebar.showTitleWithIcons(title, R.mipmap.fanhu1i, 0);
        commond_titlebar.setTitleBarListener(this);
        try {
            PackageInfo packageInfo = app.getPackageManager().getPackageInfo(
                    app.getPackageName(), 0);
            // If the lookup throws, versionName stays null and the concatenation in onClick writes
            // "null" in its place.
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Click(R.id.feed_back_submit_text)
    public void onClick(View view) {
        content = leaveMessageEt.getText().toString();
        // Only an exactly empty string is rejected; text made only of spaces is sent.
        if ("".equals(content)) {
            Toast.makeText(BaseApp.getInstance(), "请填写您要反馈的建议！", Toast.LENGTH_SHORT).show();
        } else {
            //拼接sign的key
            String deviceId = AppInfo.timestamp();
            // The same timestamp value goes into the signed string and into the bean's deviceId
            // slot, so both must come from this one call.
            if (SessionManager.isLoggedIn() && app.sid != null) {
                userId = app.userId;
                // The order of the parts is fixed: content, version, the literal 20, the platform
                // tag, the timestamp, then userId only when logged in with a sid, then the salt.
                // For example, content "hi", version "1.0" and timestamp "T" while logged out give
                // "hi1.020ANDROID_APPT" followed by the salt, which is then encrypted.
                sign = CryptoUtils.encrypt(content + versionName + "20" + "ANDROID_APP" + deviceId + userId + "YOUR_SIGN_SALT");
            } else {
                sign = CryptoUtils.encrypt(content + versionName + "20" + "ANDROID_APP" + deviceId + "YOUR_SIGN_SALT");
            }

            // The bean carries the same 20 and platform tag that went into the sign, so a change
            // to either must be made in both places.
            String json = JSON.toJSONString(new FeedBackPBean(20, versionName, userId, content, deviceId, "ANDROID_APP", sign));
            loadingDialog.show();

            OkHttpUtils
                    .postString()
                    .url("http://www.app-server.example/swallow/feedback/add")
                    .content(json)
                    .build()
                    .execute(new FeedBackCallback(this));
        }
    }

    @Override
    public void onTitleBarListener(View view) {
        // Only the left title-bar icon is handled; other ids do nothing.
        switch (view.getId()) {
            case R.id.titlebar_left:
                this.onBackPressed();
                break;
        }
    }
}
