package com.peltania.peltania.fragment;

import android.view.View;

/**
 * Every click goes unchanged to MeFragment_.onClick(View) for handling.
 */
class MeFragmentClickDispatcher implements View.OnClickListener {
    final MeFragment_ fragment;

    MeFragmentClickDispatcher(MeFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onClick(view);
    }
}
