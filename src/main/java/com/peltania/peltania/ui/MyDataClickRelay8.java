package com.peltania.peltania.ui;

import android.view.View;

class MyDataClickRelay8 implements View.OnClickListener {
    final MyDataActivity_ activity;

    MyDataClickRelay8(MyDataActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
