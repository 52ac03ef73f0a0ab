package com.peltania.peltania.fragment;

import android.view.View;

/**
 * Every click is passed unchanged to MealFragment_.onClick(View), and the fragment stays
 * referenced while this listener is attached.
 */
class MealFragmentClickAdapter implements View.OnClickListener {
    final MealFragment_ fragment;

    MealFragmentClickAdapter(MealFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onClick(view);
    }
}
