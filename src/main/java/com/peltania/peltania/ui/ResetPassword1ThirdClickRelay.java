package com.peltania.peltania.ui;

import android.view.View;

/**
 * Passes every click unchanged to ResetPassword1Activity_.onClick(v) as well.
 */
class ResetPassword1ThirdClickRelay implements View.OnClickListener{
    final ResetPassword1Activity_ activity;
    ResetPassword1ThirdClickRelay(ResetPassword1Activity_ a){
        activity = a;
    }
    @Override
    public void onClick(View v){
        activity.onClick(v);
    }
}
