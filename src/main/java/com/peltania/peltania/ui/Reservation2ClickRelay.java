package com.peltania.peltania.ui;

import android.view.View;

/**
 * Passes every click unchanged to Reservation2Activity_.onClick(v).
 */
class Reservation2ClickRelay implements View.OnClickListener{
    final Reservation2Activity_ activity;
    Reservation2ClickRelay(Reservation2Activity_ activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v){
        activity.onClick(v);
    }
}
