package com.peltania.peltania.ui;

import android.view.View;

/**
 * Passes every click unchanged to RegisterDataActivity_.onClick(v) as well.
 */
class RegisterDataFourthClickRelay implements View.OnClickListener{
    final RegisterDataActivity_ activity;
    RegisterDataFourthClickRelay(RegisterDataActivity_ a){
        activity = a;
    }
    @Override
    public void onClick(View v){
        activity.onClick(v);
    }
}
