/*
 * Holds app-wide process state: the user's ids and session, location, flags, the preferences store
 * and a list of activities that can be finished together. onCreate sets the static instance first,
 * so getInstance() returns null before the application is created. It then starts the map, push,
 * WXAPI, image loader and crash handler setup. Push is resumed or stopped from the saved jPushTag
 * preference, which defaults to on.
 */
package com.peltania.peltania;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.HandlerThread;
import android.support.v7.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.peltania.peltania.bean.UserQueryBean;
import com.peltania.peltania.service.HeartBeatService;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EApplication;

@EApplication
public class BaseApp extends Application {

    /**
     * LoginCallback sets sid from the login reply and SessionManager.onSessionExpired clears it.
     */
    public String userId, phone, pwdMd5, sid;// 用户ID,手机号,加密密码,会话ID

    public String address = "";// 地址
    public String city = "", district = "";

    /**
     * Set by VersionCheckCallback: true only after a SUCCESS reply to the version check.
     */
    public boolean newVersionAvailable = false;

    private static BaseApp instance;
    public SharedPreferences prefs;// SharedPreferences存储
    public UserQueryBean userQuery;

    /**
     * Holds only what other code adds; finishAll and the forced-update exit paths empty it.
     */
    public List<AppCompatActivity> activities;// activity 任务栈

    public IWXAPI wxApi;// wx接口api
    public Intent heartBeatIntent;// 心跳服务
    public boolean pushEnabled;// 推送开关
    public String weixinTradeNo;
    public String remark = "";
    public double longitude, latitude;// 经纬度


    public static BaseApp getInstance() {
        return instance;
    }

    /**
     * Configures the image loader once; a later call sees isInited() and does nothing. Three
     * threads take tasks newest-first (LIFO), with a 2 MB memory cache and a 50 MB disk cache
     * named by MD5 of each key.
     */
    public static void initImageLoader(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            int threadNum = 3;
            int memCacheSize = 2 * 1024 * 1024;
            int diskCacheSize = 50 * 1024 * 1024;
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                    .threadPoolSize(threadNum).tasksProcessingOrder(QueueProcessingType.LIFO)
                    .memoryCacheSize(memCacheSize).diskCacheSize(diskCacheSize)
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator()).build();
            ImageLoader.getInstance().init(config);
        }
    }

    /**
     * Finishes the activity at position and drops it, so later entries shift down by one.
     */
    public void finishActivity(int position) {
        activities.get(position).finish();
        activities.remove(position);
    }

    /**
     * Finishing inside the loop does not remove entries, so indexes stay valid until the single
     * clear at the end.
     */
    public void finishAll() {
        for (int i = 0; i < activities.size(); i++) {
            AppCompatActivity activity = activities.get(i);
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Stores values under the keys that SessionManager.isLoggedIn and login read; each commit
     * writes synchronously.
     */
    public void saveLogin() {
        prefs.edit().putString("phone", phone).commit();
        prefs.edit().putString("pwdMd5", pwdMd5).commit();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because the following steps, such as reading instance.prefs, go through it.
        instance = this;
        activities = new ArrayList<>();
        SDKInitializer.initialize(this);
        heartBeatIntent = new Intent(this, HeartBeatService.class);
        JPushInterface.init(this);

        prefs = getSharedPreferences("isLogin", MODE_PRIVATE);
        pushEnabled = instance.prefs.getBoolean("jPushTag", true);

        if (pushEnabled) {
            JPushInterface.resumePush(this);
        } else {
            JPushInterface.stopPush(this);// 停止推送服务
        }
        JPushInterface.setDebugMode(false);// 关闭Debug模式

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        HandlerThread handlerThread = new HandlerThread("global_worker_thread");
        handlerThread.start();

        initImageLoader(this);
        CrashHandler.getInstance().init(this);
    }

}
