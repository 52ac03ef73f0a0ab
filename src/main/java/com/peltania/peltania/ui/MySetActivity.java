/*
 * Settings screen showing the cache size, a push toggle, either the version or an update marker,
 * and a logout entry that appears only for a logged-in session. setupViews reads its state from
 * shared BaseApp fields and the external cache folders. onClick handles the clickable rows and
 * writes the push choice to app.pushEnabled and to preferences. That choice is applied to JPush
 * only in onPause, so toggling has no effect on the push service until the screen pauses.
 */
package com.peltania.peltania.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.dialog.AppInfo;
import com.peltania.peltania.dialog.CacheUtils;
import com.peltania.peltania.dialog.SessionManager;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 设置
 */

@EActivity(R.layout.activity_my_set)
public class MySetActivity extends BaseActivity implements TitleBarListener{
    @ViewById(R.id.commond_titlebar)
    TitleBarView titleBar;

    @ViewById(R.id.on_off_box)
    CheckBox pushSwitch;

    @App
    BaseApp app;

    @ViewById(R.id.eliminate_cache_tv)
    TextView cacheSizeText;

    @ViewById(R.id.examine_update_tv)
    TextView updateText;

    @ViewById(R.id.exit_login_btn)
    TextView logoutButton;

    @ViewById(R.id.examine_update_img)
    ImageView updateImage;

    /** 缓冲内存大小*/
    private long cacheSize;
    /** 推送是否打开*/
    private boolean pushEnabled;

    @Override
    public void setupViews() {
        super.setupViews();
        titleBar.showTitleWithIcons("设置", R.mipmap.fanhu1i, 0);
        titleBar.setTitleBarListener(this);
        // Both checks must pass; a logged-in SessionManager with a null sid still hides the logout
        // button.
        if (SessionManager.isLoggedIn() && app.sid != null){
            logoutButton.setVisibility(View.VISIBLE);
        }else {
            logoutButton.setVisibility(View.GONE);
        }
        // Sums the external cache and external files folders only when storage is mounted;
        // otherwise, or if either lookup throws, cacheSize keeps its earlier value, which starts
        // at 0.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                cacheSize = CacheUtils.getFolderSize(app.getExternalCacheDir()) + CacheUtils.getFolderSize(app.getExternalFilesDir(null));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The checked state and the drawable are set together because the box shows its own on and
        // off images.
        if(app.pushEnabled){
            pushSwitch.setChecked(true);
            pushSwitch.setButtonDrawable(R.mipmap.button_on);
        }else{
            pushSwitch.setChecked(false);
            pushSwitch.setButtonDrawable(R.mipmap.button_off);
        }

        // Records the state before any click; onClick reads this field because a CheckBox has
        // already toggled itself by the time its click handler runs.
        pushEnabled = pushSwitch.isChecked();

        cacheSizeText.setText(CacheUtils.formatSize(cacheSize));

        // With an update pending only the marker image shows; otherwise the text shows the version
        // name read through AppInfo.
        if(app.newVersionAvailable){
            updateImage.setVisibility(View.VISIBLE);
            updateText.setVisibility(View.GONE);
        }else{
            updateImage.setVisibility(View.GONE);
            updateText.setVisibility(View.VISIBLE);
            String version = AppInfo.getVersionName(app);
            updateText.setText("当前版本V" + version);
        }
    }

    /**
     * 退出登录
     * */
    public void showLogoutDialog(){
        // Confirming hands off to MySetLogoutListener, bound to this activity; the cancel button
        // has no listener and only closes the dialog.
        new AlertDialog.Builder(MySetActivity.this)
                .setMessage("确定要退出吗？")
                .setPositiveButton("确定", new MySetLogoutListener(this))
                .setNegativeButton("取消", null)
                .show();
    }

    @Click({R.id.on_off_box,R.id.examine_update_layout,R.id.eliminate_cache_layout,R.id.about_we_layout,
            R.id.idea_feedback_layout,R.id.exit_login_btn,R.id.serve_clause_layout})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.eliminate_cache_layout:
                // Both folders are cleared and the label is set to a fixed zero string rather than
                // measured again.
                CacheUtils.clearExternalCache(app);
                CacheUtils.clearExternalFiles(app);
                cacheSizeText.setText("0.0B");
                Toast.makeText(MySetActivity.this,"清理完成",Toast.LENGTH_SHORT).show();
                break;
            case R.id.examine_update_layout:
                // The same app.newVersionAvailable flag read in setupViews chooses between opening
                // VersionUpdateActivity_ and showing a toast.
                if(app.newVersionAvailable){
                    startActivity(new Intent(this,VersionUpdateActivity_.class));
                }else{
                    Toast.makeText(MySetActivity.this,"恭喜你，当前已是最新版本了",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.on_off_box:
                // Branches on the saved field, not on isChecked. Each branch flips
                // app.pushEnabled, saves it under jPushTag with a synchronous commit, then forces
                // the box, the field and the image to match. Example: the field is true, the tap
                // toggles the box to false, and this first branch sets everything to false.
                if(pushEnabled){
                    app.pushEnabled = false;
                    app.prefs.edit().putBoolean("jPushTag",app.pushEnabled).commit();
                    pushSwitch.setChecked(false);
                    pushEnabled = pushSwitch.isChecked();
                    pushSwitch.setButtonDrawable(R.mipmap.button_off);
                }else{
                    app.pushEnabled = true;
                    app.prefs.edit().putBoolean("jPushTag",app.pushEnabled).commit();
                    pushSwitch.setChecked(true);
                    pushEnabled = pushSwitch.isChecked();
                    pushSwitch.setButtonDrawable(R.mipmap.button_on);
                }
                break;
            case R.id.idea_feedback_layout:
                // 意见反馈
                Intent feedbackIntent = new Intent(MySetActivity.this, FeedBackActivity_.class);
                feedbackIntent.putExtra("title", "意见反馈");
                startActivity(feedbackIntent);
                break;
            case R.id.serve_clause_layout:
                // 服务条款
                Intent clauseIntent = new Intent(MySetActivity.this, WebViewActivity_.class);
                clauseIntent.putExtra("url", "http://www.homefit.example/swallow/html/tiaokuan.html");
                clauseIntent.putExtra("title","服务条款");
                startActivity(clauseIntent);
                break;
            case R.id.about_we_layout:
                startActivity(new Intent(MySetActivity.this,AboutUsActivity_.class));
                break;
            case R.id.exit_login_btn:
                showLogoutDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Applied every time the screen pauses: resumePush when push is enabled, stopPush
        // otherwise.
        if(app.pushEnabled){
            JPushInterface.resumePush(this);
        }else{
            JPushInterface.stopPush(this);
        }
    }

    @Override
    public void onTitleBarListener(View v) {
        switch (v.getId()){
            case R.id.titlebar_left:
                super.onBackPressed();
                break;
        }
    }
}
