/*
 * Forwards every view click unchanged to MeFragment_.onClick, so the fragment handles all its
 * clicks in one place.
 */
package com.peltania.peltania.fragment;

import android.view.View;

class MeFragmentClickListener implements View.OnClickListener {
    final MeFragment_ fragment;

    MeFragmentClickListener(MeFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onClick(view);
    }
}
