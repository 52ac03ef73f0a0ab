/*
 * Forwards every view click unchanged to MealFragment_.onClick, so that fragment decides how each
 * click is handled.
 */
package com.peltania.peltania.fragment;

import android.view.View;

class MealFragmentClickListener implements View.OnClickListener {
    final MealFragment_ fragment;

    MealFragmentClickListener(MealFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onClick(view);
    }
}
