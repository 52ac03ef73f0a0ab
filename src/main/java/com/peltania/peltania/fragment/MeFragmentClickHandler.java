package com.peltania.peltania.fragment;

import android.view.View;

/**
 * Passes every click straight to MeFragment_.onClick(View).
 */
class MeFragmentClickHandler implements View.OnClickListener {
    final MeFragment_ fragment;

    MeFragmentClickHandler(MeFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onClick(view);
    }
}
