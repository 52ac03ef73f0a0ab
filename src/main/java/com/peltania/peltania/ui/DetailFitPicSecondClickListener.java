package com.peltania.peltania.ui;

import android.view.View;

class DetailFitPicSecondClickListener implements View.OnClickListener {

    final DetailFitPicActivity_ activity;

    DetailFitPicSecondClickListener(DetailFitPicActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
