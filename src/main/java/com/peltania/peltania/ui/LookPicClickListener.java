/*
 * Forwards every click it receives to LookPicActivity_.onClick, so one activity method handles all
 * views this listener is attached to.
 */
package com.peltania.peltania.ui;

import android.view.View;

class LookPicClickListener implements View.OnClickListener {
    final LookPicActivity_ activity;

    LookPicClickListener(LookPicActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
