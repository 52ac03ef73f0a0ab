/*
 * Click listener that forwards every view click unchanged to the onClick method of
 * MyDataActivity_.
 */
package com.peltania.peltania.ui;

import android.view.View;

class MyDataClickRelay implements View.OnClickListener {
    final MyDataActivity_ activity;

    MyDataClickRelay(MyDataActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
