package com.peltania.peltania.fragment;

import android.view.View;

/**
 * Forwards each click straight to HomeFragment_.onClick(View); it holds the fragment while
 * attached.
 */
class HomeFragmentClickHandler implements View.OnClickListener {
    final HomeFragment_ fragment;

    HomeFragmentClickHandler(HomeFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onClick(view);
    }
}
