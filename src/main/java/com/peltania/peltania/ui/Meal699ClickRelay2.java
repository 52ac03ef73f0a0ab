package com.peltania.peltania.ui;

import android.view.View;

class Meal699ClickRelay2 implements View.OnClickListener {
    final Meal699Activity_ activity;

    Meal699ClickRelay2(Meal699Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
