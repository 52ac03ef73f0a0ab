/*
 * Forwards each click it receives to OrderDetailPicActivity_.onClick(View), so the click handling
 * lives in the activity.
 */
package com.peltania.peltania.ui;

import android.view.View;

class OrderDetailClickListener implements View.OnClickListener {
    final OrderDetailPicActivity_ activity;

    OrderDetailClickListener(OrderDetailPicActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }

}
