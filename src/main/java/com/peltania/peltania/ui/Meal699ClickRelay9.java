package com.peltania.peltania.ui;

import android.view.View;

class Meal699ClickRelay9 implements View.OnClickListener {
    final Meal699Activity_ activity;

    Meal699ClickRelay9(Meal699Activity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
