/*
 * Click listener that forwards every view click unchanged to the onClick method of
 * MyChangeDataActivity_.
 */
package com.peltania.peltania.ui;

import android.view.View;

class ChangeDataClickRelay implements View.OnClickListener {
    final MyChangeDataActivity_ activity;

    ChangeDataClickRelay(MyChangeDataActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
