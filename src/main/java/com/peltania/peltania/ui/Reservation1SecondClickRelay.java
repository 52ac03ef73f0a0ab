package com.peltania.peltania.ui;

import android.view.View;

/**
 * Passes every click unchanged to Reservation1Activity_.onClick(v) too.
 */
class Reservation1SecondClickRelay implements View.OnClickListener {
    final Reservation1Activity_ activity;
    Reservation1SecondClickRelay(Reservation1Activity_ a){
        activity = a;
    }
    @Override
    public void onClick(View v){
        activity.onClick(v);
    }
}
