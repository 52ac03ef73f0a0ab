package com.peltania.peltania.ui;

import android.view.View;

class MyDataClickRelay7 implements View.OnClickListener {
    final MyDataActivity_ activity;

    MyDataClickRelay7(MyDataActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
