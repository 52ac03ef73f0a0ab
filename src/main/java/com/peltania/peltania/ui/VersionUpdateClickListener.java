/*
 * Forwards every click on the version update screen's views to VersionUpdateActivity_.onClick,
 * passing the clicked view unchanged.
 */
package com.peltania.peltania.ui;

import android.view.View;

class VersionUpdateClickListener implements View.OnClickListener {

    final VersionUpdateActivity_ activity;

    VersionUpdateClickListener(VersionUpdateActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
