package com.peltania.peltania.ui;

import android.view.View;

class OrderClickListener implements View.OnClickListener {

    final DownOrder1Activity_ activity;

    OrderClickListener(DownOrder1Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
