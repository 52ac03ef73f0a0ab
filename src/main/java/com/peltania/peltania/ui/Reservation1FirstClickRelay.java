package com.peltania.peltania.ui;

import android.view.View;

/**
 * Passes every click unchanged to Reservation1Activity_.onClick(v).
 */
class Reservation1FirstClickRelay implements View.OnClickListener {
    final Reservation1Activity_ activity;
    Reservation1FirstClickRelay(Reservation1Activity_ a){
        activity = a;
    }
    @Override
    public void onClick(View v){
        activity.onClick(v);
    }
}
