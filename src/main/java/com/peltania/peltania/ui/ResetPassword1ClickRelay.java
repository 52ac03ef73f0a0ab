/*
 * Holds the ResetPassword1Activity_ it was built with; the clicked view is passed through, so that
 * activity's onClick decides what happens.
 */
package com.peltania.peltania.ui;

import android.view.View;

/**
 * Passes every click unchanged to ResetPassword1Activity_.onClick(v).
 */
class ResetPassword1ClickRelay implements View.OnClickListener{
    final ResetPassword1Activity_ activity;
    ResetPassword1ClickRelay(ResetPassword1Activity_ activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v){
        activity.onClick(v);
    }
}
