/*
 * Decides, from the banner request's reply, whether the splash screen shows a banner or moves
 * straight on to MainActivity_. A network error, null body, non-SUCCESS code, missing or empty
 * banner list, or bad JSON each start the main screen and finish the splash. On success, only the
 * first banner's image is loaded into actionPic, and BannerImageListener reveals it once it
 * arrives. The default splash image is hidden, and a SplashTimeoutTask moves on after five
 * seconds.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.peltania.peltania.bean.BannerBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class SplashBannerCallback extends StringCallback {

    final SplashActivity activity;

    SplashBannerCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        activity.startActivity(new Intent(activity.app, MainActivity_.class));
        activity.finish();
    }

    @Override
    public void onResponse(String response) {
        // An empty string is not checked here; it fails in the JSONObject constructor and takes
        // the catch path, which also opens the main screen.
        if (response == null) {
            activity.startActivity(new Intent(activity.app, MainActivity_.class));
            activity.finish();
            return;
        }

        try {
            JSONObject json = new JSONObject(response);
            String code = json.getString("code");
            if ("SUCCESS".equals(code)) {
                activity.banner = com.alibaba.fastjson.JSONObject.parseObject(response, BannerBean.class);
                if (activity.banner == null) {
                    activity.startActivity(new Intent(activity.app, MainActivity_.class));
                    activity.finish();
                    return;
                }

                if (activity.banner.getData() == null || activity.banner.getData().size() == 0) {
                    activity.startActivity(new Intent(activity.app, MainActivity_.class));
                    activity.finish();
                    return;
                }

                // Only the first entry of the banner list is displayed; any further entries are
                // ignored.
                ImageLoader.getInstance().displayImage(activity.banner.getData().get(0).getImgUrl(), activity.actionPic, activity.imageOptions, new BannerImageListener(this));
                activity.splashImg.setVisibility(View.GONE);
                Runnable runnable = new SplashTimeoutTask(this);
                // The handler is stored on the activity, so the activity holds the pending
                // five-second task.
                activity.handler = new Handler();
                activity.handler.postDelayed(runnable, 5000L);
            } else {
                activity.startActivity(new Intent(activity.app, MainActivity_.class));
                activity.finish();
            }

        } catch (JSONException e) {
            activity.startActivity(new Intent(activity.app, MainActivity_.class));
            activity.finish();
            e.printStackTrace();
        }
    }
}
