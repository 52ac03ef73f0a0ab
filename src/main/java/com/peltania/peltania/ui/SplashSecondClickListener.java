package com.peltania.peltania.ui;

import android.view.View;

class SplashSecondClickListener implements View.OnClickListener {

    final SplashActivity_ activity;

    SplashSecondClickListener(SplashActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
