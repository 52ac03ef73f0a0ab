/*
 * Forwards every click unchanged to the DownOrder1Activity_ it was built with.
 */
package com.peltania.peltania.ui;

import android.view.View;

class DownOrder1ClickListener implements View.OnClickListener {

    final DownOrder1Activity_ activity;

    DownOrder1ClickListener(DownOrder1Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
