/*
 * Holds the MySetActivity_ it was built with; the clicked view is passed through, so that
 * activity's onClick decides what happens.
 */
package com.peltania.peltania.ui;

import android.view.View;

/**
 * Forwards every click unchanged to MySetActivity_.onClick.
 */
class MySetClickListener implements View.OnClickListener {
    final MySetActivity_ activity;

    MySetClickListener(MySetActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }

}
