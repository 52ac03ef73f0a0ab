/*
 * Forwards every view click it receives, unchanged, to the onClick of the FeedBackActivity_ it was
 * built with.
 */
package com.peltania.peltania.ui;

import android.view.View;

class FeedBackClickListener implements View.OnClickListener {

    final FeedBackActivity_ activity;

    FeedBackClickListener(FeedBackActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
