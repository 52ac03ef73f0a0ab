/*
 * Click listener that passes every view click straight to the onClick method of
 * MyChangePasswordActivity_.
 */
package com.peltania.peltania.ui;

import android.view.View;

class ChangePasswordClickRelay implements View.OnClickListener {
    final MyChangePasswordActivity_ activity;

    ChangePasswordClickRelay(MyChangePasswordActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
