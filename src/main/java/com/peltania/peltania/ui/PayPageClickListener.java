/*
 * Holds the PayPageActivity_ it was built with; the clicked view is passed through, so that
 * activity's onClick decides what happens.
 */
package com.peltania.peltania.ui;

import android.view.View;

/**
 * Forwards every click unchanged to PayPageActivity_.onClick.
 */
class PayPageClickListener implements View.OnClickListener {
    final PayPageActivity_ activity;

    PayPageClickListener(PayPageActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }

}
