/*
 * Holds the Register2Activity_ it was built with; the clicked view is passed through, so that
 * activity's onClick decides what happens.
 */
package com.peltania.peltania.ui;

import android.view.View;

/**
 * Passes every click unchanged to Register2Activity_.onClick(v).
 */
class Register2ClickRelay implements View.OnClickListener{
    final Register2Activity_ activity;
    Register2ClickRelay(Register2Activity_ activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v){
        activity.onClick(v);
    }
}
