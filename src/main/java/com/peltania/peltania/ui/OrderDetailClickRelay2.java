package com.peltania.peltania.ui;

import android.view.View;

class OrderDetailClickRelay2 implements View.OnClickListener {
    final MyOrderDetailActivity_ activity;

    OrderDetailClickRelay2(MyOrderDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
