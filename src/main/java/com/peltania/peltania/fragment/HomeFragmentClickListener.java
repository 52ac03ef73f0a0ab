/*
 * Forwards every view click unchanged to HomeFragment_.onClick, which decides what the clicked
 * view does.
 */
package com.peltania.peltania.fragment;

import android.view.View;

class HomeFragmentClickListener implements View.OnClickListener {
    final HomeFragment_ fragment;

    HomeFragmentClickListener(HomeFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onClick(view);
    }
}
