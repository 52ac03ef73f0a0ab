package com.peltania.peltania.ui;

import android.view.View;

/**
 * Forwards every click unchanged to MySetActivity_.onClick.
 */
class MySetClickListener2 implements View.OnClickListener {
    final MySetActivity_ activity;

    MySetClickListener2(MySetActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }

}
