package com.peltania.peltania.ui;

import android.view.View;

class MyDataClickRelay2 implements View.OnClickListener {
    final MyDataActivity_ activity;

    MyDataClickRelay2(MyDataActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
