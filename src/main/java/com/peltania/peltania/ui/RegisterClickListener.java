/*
 * Holds the Register1Activity_ it was built with; the clicked view is passed through, so that
 * activity's onClick decides what happens.
 */
package com.peltania.peltania.ui;

import android.view.View;

/**
 * Forwards every click unchanged to Register1Activity_.onClick.
 */
class RegisterClickListener implements View.OnClickListener {
    final Register1Activity_ activity;

    RegisterClickListener(Register1Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }

}
