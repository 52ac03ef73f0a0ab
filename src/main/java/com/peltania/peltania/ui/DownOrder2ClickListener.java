/*
 * Forwards every click unchanged to the DownOrder2Activity_ it was built with.
 */
package com.peltania.peltania.ui;

import android.view.View;

class DownOrder2ClickListener implements View.OnClickListener {

    final DownOrder2Activity_ activity;

    DownOrder2ClickListener(DownOrder2Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
