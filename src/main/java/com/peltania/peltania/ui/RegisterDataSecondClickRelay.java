package com.peltania.peltania.ui;

import android.view.View;

/**
 * Passes every click unchanged to RegisterDataActivity_.onClick(v) too.
 */
class RegisterDataSecondClickRelay implements View.OnClickListener{
    final RegisterDataActivity_ activity;
    RegisterDataSecondClickRelay(RegisterDataActivity_ a){
        activity = a;
    }
    @Override
    public void onClick(View v){
        activity.onClick(v);
    }
}
