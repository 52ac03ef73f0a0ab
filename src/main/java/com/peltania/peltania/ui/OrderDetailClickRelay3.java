package com.peltania.peltania.ui;

import android.view.View;

class OrderDetailClickRelay3 implements View.OnClickListener {
    final MyOrderDetailActivity_ activity;

    OrderDetailClickRelay3(MyOrderDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
