package com.peltania.peltania.fragment;

import android.view.View;

/**
 * Delegates each click directly to MeFragment_.onClick(View).
 */
class MeFragmentClickDelegate implements View.OnClickListener {
    final MeFragment_ fragment;

    MeFragmentClickDelegate(MeFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onClick(view);
    }
}
