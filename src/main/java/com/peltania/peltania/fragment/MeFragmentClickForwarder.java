package com.peltania.peltania.fragment;

import android.view.View;

/**
 * Forwards every click unchanged to MeFragment_.onClick(View).
 */
class MeFragmentClickForwarder implements View.OnClickListener {
    final MeFragment_ fragment;

    MeFragmentClickForwarder(MeFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onClick(view);
    }
}
