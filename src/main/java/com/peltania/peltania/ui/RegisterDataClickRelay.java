/*
 * Holds the RegisterDataActivity_ it was built with; the clicked view is passed through, so that
 * activity's onClick decides what happens.
 */
package com.peltania.peltania.ui;

import android.view.View;

/**
 * Passes every click unchanged to RegisterDataActivity_.onClick(v).
 */
class RegisterDataClickRelay implements View.OnClickListener{
    final RegisterDataActivity_ activity;
    RegisterDataClickRelay(RegisterDataActivity_ activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v){
        activity.onClick(v);
    }
}
