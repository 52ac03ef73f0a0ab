/*
 * Forwards each click it receives to BaiduMapActivity_.onClick(View), so the activity's own method
 * decides what a click does.
 */
package com.peltania.peltania.ui;

import android.view.View;

class BaiduMapClickListener implements View.OnClickListener {
    final BaiduMapActivity_ activity;

    BaiduMapClickListener(BaiduMapActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }

}
