package com.peltania.peltania.ui;

import android.view.View;

/**
 * Passes every click unchanged to ResetPassword2Activity_.onClick(v) too.
 */
class ResetPassword2SecondClickRelay implements View.OnClickListener{
    final ResetPassword2Activity_ activity;
    ResetPassword2SecondClickRelay(ResetPassword2Activity_ a){
        activity = a;
    }
    @Override
    public void onClick(View v){
        activity.onClick(v);
    }
}
