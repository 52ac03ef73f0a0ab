package com.peltania.peltania.ui;

import android.view.View;

class OrderSecondClickListener implements View.OnClickListener {

    final DownOrder1Activity_ activity;

    OrderSecondClickListener(DownOrder1Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
