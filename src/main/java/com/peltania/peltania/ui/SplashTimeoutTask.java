/*
 * Ends the banner display. When run, it opens MainActivity_ from the application context and
 * finishes the splash activity, which it reaches through the callback.
 */
package com.peltania.peltania.ui;

import android.content.Intent;

class SplashTimeoutTask implements Runnable {

    final SplashBannerCallback callback;

    SplashTimeoutTask(SplashBannerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.startActivity(new Intent(callback.activity.app, MainActivity_.class));
        callback.activity.finish();
    }
}
