package com.peltania.peltania.ui;

import android.view.View;

/**
 * Passes every click unchanged to ResetPassword2Activity_.onClick(v).
 */
class ResetPassword2FirstClickRelay implements View.OnClickListener{
    final ResetPassword2Activity_ activity;
    ResetPassword2FirstClickRelay(ResetPassword2Activity_ a){
        activity = a;
    }
    @Override
    public void onClick(View v){
        activity.onClick(v);
    }
}
