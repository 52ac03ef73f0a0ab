package com.peltania.peltania.ui;

import android.view.View;

/**
 * Passes every click unchanged to RegisterDataActivity_.onClick(v).
 */
class RegisterDataFirstClickRelay implements View.OnClickListener{
    final RegisterDataActivity_ activity;
    RegisterDataFirstClickRelay(RegisterDataActivity_ a){
        activity = a;
    }
    @Override
    public void onClick(View v){
        activity.onClick(v);
    }
}
