package com.peltania.peltania.fragment;

import android.view.View;

/**
 * Relays each click, unfiltered, to MeFragment_.onClick(View).
 */
class MeFragmentClickRelay implements View.OnClickListener {
    final MeFragment_ fragment;

    MeFragmentClickRelay(MeFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onClick(view);
    }
}
