/*
 * Launch screen. It enables a translucent status bar on KitKat and later and configures the usage
 * statistics settings. Once the views are ready it starts location updates and posts a task that
 * runs one second later. routeOnLaunch deletes a leftover app.apk from external storage and then
 * either opens the guide on first launch or fetches banners. Location fixes are copied into shared
 * fields on the application object, and taps on the skip layout or the action picture open the
 * main screen and finish this one.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.BannerBean;
import com.peltania.peltania.dialog.AppInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_splash)
public class SplashActivity extends AppCompatActivity implements BDLocationListener {
    @App
    BaseApp app;

    @ViewById(R.id.splash_img)
    ImageView splashImg;

    @ViewById(R.id.splash_action_pic)
    ImageView actionPic;

    @ViewById(R.id.splash_ahead_layout)
    LinearLayout aheadLayout;

    /**
     * Created only in startLocation. onDestroy stops it and unregisters the listener only when it
     * exists and reports itself started.
     */
    private LocationClient locationClient;

    /**
     * Created in startSplashTimer. It stays null if the views never became ready, which is why
     * onDestroy checks it.
     */
    Handler handler;

    BannerBean banner;

    DisplayImageOptions imageOptions;

    final void routeOnLaunch() {

        // A file named app.apk in the root of external storage is removed on each launch. The
        // isFile check keeps a directory of that name from being deleted.
        File apkFile = new File(Environment.getExternalStorageDirectory(), "app.apk");
        if (apkFile.exists() && apkFile.isFile()){
            apkFile.delete();
        }

        // The first launch goes to the guide and closes the splash screen without loading banners.
        // Every other launch stays here and loads them.
        if (AppInfo.isFirstLaunch(this)) {
            Intent intent = new Intent(this, GuideActivity_.class);
            startActivity(intent);
            finish();
        } else {
            loadBanners();
        }
    }

    /**
     * Start auto location service initialisation
     */
    private void startLocation() {

        LocationClientOption option = new LocationClientOption();

        option.setCoorType("bd09ll");

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        option.setIsNeedAddress(true);

        // Built on the application object rather than this activity, and started straight away
        // with this activity as the only listener.
        locationClient = new LocationClient(this.app, option);

        locationClient.registerLocationListener(this);

        locationClient.start();
    }

    @AfterViews
    public void onViewsReady() {
        startSplashTimer();
    }

    public void startSplashTimer() {

        // The launch image stands in while an image loads, when its URI is empty and when loading
        // fails. Loaded images are cached in memory and on disk.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.mipmap.launch)
                .showImageForEmptyUri(R.mipmap.launch)
                .showImageOnFail(R.mipmap.launch).build();

        // The action picture starts out ignoring taps; nothing in this method makes it clickable
        // again.
        actionPic.setClickable(false);

        startLocation();

        SplashJumpTask jumpTask = new SplashJumpTask(this);

        handler = new Handler();

        // The jump task runs 1000 ms after the views are ready, unless onDestroy removes it first.
        handler.postDelayed(jumpTask, 1000);
    }

    public void loadBanners() {
        String url = "http://www.app.example/swallow/product/banner/list/3/1";

        // The list is fetched asynchronously, and the result is handed to a callback that holds
        // this activity.
        OkHttpUtils.get().url(url).build().execute(new SplashBannerCallback(this));

    }

    @Click({R.id.splash_ahead_layout, R.id.splash_action_pic})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.splash_ahead_layout:
                Intent intent = new Intent(app, MainActivity_.class);
                startActivity(intent);
                break;
            //Launches the main activity with the first banner's link url and title
            case R.id.splash_action_pic:
                Intent intentPic = new Intent(app, MainActivity_.class);
                intentPic.putExtra("actionTag", "actionTag");
                intentPic.putExtra("url", banner.getData().get(0).getLinkUrl());
                intentPic.putExtra("title", banner.getData().get(0).getTitle());
                startActivity(intentPic);
                break;
        }

        // Reached after either branch, so the splash screen closes whichever view was tapped.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The translucent status flag is applied only on API 19 (KitKat) and later; older devices
        // keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // The statistics settings are applied on every creation, before any view is bound.
        StatService.setSessionTimeOut(30);

        StatService.setLogSenderDelayed(20);

        StatService.setSendLogStrategy(this, SendStrategyEnum.APP_START, 1, false);

        StatService.setDebugOn(false);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending jump task keeps it from running after the splash screen is gone.
        if (handler != null) {handler.removeCallbacksAndMessages(null);}
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
            locationClient.unRegisterLocationListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Each fix overwrites the shared location fields on the application object, including
        // longitude and latitude. Other screens reading app see the latest values.
        app.city = location.getCity();
        app.district = location.getProvince();
        app.address = location.getCity();
        app.remark = location.getDistrict();
        app.longitude = location.getLongitude();
        app.latitude = location.getLatitude();
    }
}
