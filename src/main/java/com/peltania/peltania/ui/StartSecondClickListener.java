package com.peltania.peltania.ui;

import android.view.View;

class StartSecondClickListener implements View.OnClickListener {

    final StartActivity_ activity;

    StartSecondClickListener(StartActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
