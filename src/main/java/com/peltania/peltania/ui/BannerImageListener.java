/*
 * Shows the splash banner once its image has loaded: the bitmap goes into the splash activity's
 * actionPic, which becomes clickable, and aheadLayout is made visible.
 */
package com.peltania.peltania.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class BannerImageListener extends SimpleImageLoadingListener {

    /**
     * The callback that started the banner load; the listener reaches the splash activity's views
     * through it.
     */
    final SplashBannerCallback callback;

    BannerImageListener(SplashBannerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        callback.activity.actionPic.setImageBitmap(loadedImage);
        callback.activity.actionPic.setClickable(true);
        callback.activity.aheadLayout.setVisibility(View.VISIBLE);
    }
}
