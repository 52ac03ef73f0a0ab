/*
 * Base for the app's activities. onCreate makes the status bar translucent and tinted black,
 * records the activity in the application's list and prepares a loading dialog. afterViews runs
 * setupViews and then afterViewsReady, giving subclasses a fixed order for view setup and network
 * loading. Back presses finish activities taken from that list.
 */
package com.peltania.peltania.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.mobstat.StatService;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.dialog.SessionManager;
import com.zhy.http.okhttp.OkHttpUtils;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * Activity基类
 */
@EActivity
public class BaseActivity extends AppCompatActivity {


    public Dialog loadingDialog;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected static void setTranslucentStatusBar(Activity activity, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // The flag is set with OR and cleared with AND of its complement, so all other window
        // flags are kept.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @AfterInject
    public void afterInject() {
    }

    public void setupViews() {
    }

    @AfterViews
    public void afterViews() {
        // Hook order for subclasses: setupViews prepares the views first, then afterViewsReady can
        // start requests that rely on them.
        setupViews();
        afterViewsReady();
    }

    /**
     * 再setupViews之后的初始化代码写在这里，一般用于请求网络
     */
    public void afterViewsReady() {
    }

    /**
     * 按顺序退出activity
     */
    @Override
    public void onBackPressed() {
        // With 3 recorded activities, finishActivity receives index 2, the most recently added
        // one; with a null or empty list the default back handling applies.
        if (BaseApp.getInstance().activities != null && BaseApp.getInstance().activities.size() > 0) {
            BaseApp.getInstance().finishActivity(BaseApp.getInstance().
                    activities.size() - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Translucent status is only applied from KitKat on, because the flag needs that API
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatusBar(this, true);
        }
        com.readystatesoftware.systembartint.SystemBarTintManager tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setTintColor(getResources().getColor(R.color.black));
        // Each created activity is appended here, and this is the list that onBackPressed indexes.
        BaseApp.getInstance().activities.add(this);
        loadingDialog = SessionManager.createLoadingDialog(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkHttpUtils requests tagged with this activity when it is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the stats service sees each foreground period.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

}
