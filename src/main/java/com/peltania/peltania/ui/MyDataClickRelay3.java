package com.peltania.peltania.ui;

import android.view.View;

class MyDataClickRelay3 implements View.OnClickListener {
    final MyDataActivity_ activity;

    MyDataClickRelay3(MyDataActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
