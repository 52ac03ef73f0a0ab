/*
 * Holds the Reservation1Activity_ it was built with; the clicked view is passed through, so that
 * activity's onClick decides what happens.
 */
package com.peltania.peltania.ui;

import android.view.View;

/**
 * Passes every click unchanged to Reservation1Activity_.onClick(v).
 */
class Reservation1ClickRelay implements View.OnClickListener {
    final Reservation1Activity_ activity;
    Reservation1ClickRelay(Reservation1Activity_ activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v){
        activity.onClick(v);
    }
}
