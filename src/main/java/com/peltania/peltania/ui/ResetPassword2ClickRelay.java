/*
 * Holds the ResetPassword2Activity_ it was built with; the clicked view is passed through, so that
 * activity's onClick decides what happens.
 */
package com.peltania.peltania.ui;

import android.view.View;

/**
 * Passes every click unchanged to ResetPassword2Activity_.onClick(v).
 */
class ResetPassword2ClickRelay implements View.OnClickListener{
    final ResetPassword2Activity_ activity;
    ResetPassword2ClickRelay(ResetPassword2Activity_ activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v){
        activity.onClick(v);
    }
}
