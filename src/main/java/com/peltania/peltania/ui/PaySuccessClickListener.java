package com.peltania.peltania.ui;

import android.view.View;

/**
 * Forwards every click unchanged to PaySuccessActivity_.onClick.
 */
class PaySuccessClickListener implements View.OnClickListener {
    final PaySuccessActivity_ activity;

    PaySuccessClickListener(PaySuccessActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }

}
