package com.peltania.peltania.ui;

import android.view.View;

/**
 * Passes every click unchanged to Register2Activity_.onClick(v) as well.
 */
class Register2SecondClickRelay implements View.OnClickListener{
    final Register2Activity_ activity;
    Register2SecondClickRelay(Register2Activity_ a){
        activity = a;
    }
    @Override
    public void onClick(View v){
        activity.onClick(v);
    }
}
