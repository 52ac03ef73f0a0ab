package com.peltania.peltania.fragment;

import android.view.View;

/**
 * Bridges each click straight to MeFragment_.onClick(View).
 */
class MeFragmentClickBridge implements View.OnClickListener {
    final MeFragment_ fragment;

    MeFragmentClickBridge(MeFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onClick(view);
    }
}
