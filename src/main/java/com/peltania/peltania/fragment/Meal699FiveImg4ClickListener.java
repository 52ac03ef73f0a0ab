package com.peltania.peltania.fragment;

import android.view.View;

/**
 * Forwards the click, with its view, to the fragment's onClick.
 */
class Meal699FiveImg4ClickListener
    implements View.OnClickListener
{

    final Meal699Fragment_ fragment;

    Meal699FiveImg4ClickListener(Meal699Fragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onClick(view);
    }

}
