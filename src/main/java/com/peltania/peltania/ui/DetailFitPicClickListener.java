/*
 * Forwards every view click it receives, unchanged, to the onClick of the DetailFitPicActivity_ it
 * was built with.
 */
package com.peltania.peltania.ui;

import android.view.View;

class DetailFitPicClickListener implements View.OnClickListener {

    final DetailFitPicActivity_ activity;

    DetailFitPicClickListener(DetailFitPicActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(v);
    }
}
