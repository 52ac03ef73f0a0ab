package com.peltania.peltania.ui;

import android.view.View;

/**
 * Forwards every click unchanged to MySetActivity_.onClick.
 */
class MySetClickListener6 implements View.OnClickListener {
    final MySetActivity_ activity;

    MySetClickListener6(MySetActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }

}
