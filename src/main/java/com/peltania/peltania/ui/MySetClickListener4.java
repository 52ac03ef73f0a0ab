package com.peltania.peltania.ui;

import android.view.View;

/**
 * Forwards every click unchanged to MySetActivity_.onClick.
 */
class MySetClickListener4 implements View.OnClickListener {
    final MySetActivity_ activity;

    MySetClickListener4(MySetActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }

}
