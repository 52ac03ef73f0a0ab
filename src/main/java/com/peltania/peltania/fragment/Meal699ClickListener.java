/*
 * Forwards every view click unchanged to Meal699Fragment_.onClick, keeping click handling in that
 * fragment.
 */
package com.peltania.peltania.fragment;

import android.view.View;

class Meal699ClickListener implements View.OnClickListener {
    final Meal699Fragment_ fragment;

    Meal699ClickListener(Meal699Fragment_ fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onClick(view);
    }
}
