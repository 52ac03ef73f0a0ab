package com.peltania.peltania.fragment;

import android.view.View;

/**
 * Passes each click straight to MealFragment_.onClick(View); it holds the fragment for its
 * lifetime.
 */
class MealFragmentClickHandler implements View.OnClickListener {
    final MealFragment_ fragment;

    MealFragmentClickHandler(MealFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.onClick(view);
    }
}
