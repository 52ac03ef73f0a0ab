/*
 * Click listener that forwards every view click unchanged to the onClick method of
 * MyOrderDetailActivity_.
 */
package com.peltania.peltania.ui;

import android.view.View;

class OrderDetailClickRelay implements View.OnClickListener {
    final MyOrderDetailActivity_ activity;

    OrderDetailClickRelay(MyOrderDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
