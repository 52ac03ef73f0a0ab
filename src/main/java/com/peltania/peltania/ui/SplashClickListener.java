/*
 * Passes each view click unchanged to the onClick of the SplashActivity_ it was built with.
 */
package com.peltania.peltania.ui;

import android.view.View;

class SplashClickListener implements View.OnClickListener {

    final SplashActivity_ activity;

    SplashClickListener(SplashActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
