/*
 * Passes each view click unchanged to the onClick of the StartActivity_ it was built with.
 */
package com.peltania.peltania.ui;

import android.view.View;

class StartClickListener implements View.OnClickListener {

    final StartActivity_ activity;

    StartClickListener(StartActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
