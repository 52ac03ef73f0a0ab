package com.peltania.peltania.ui;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class MealRefreshHandler extends PtrDefaultHandler {
    final Meal699Activity activity;

    MealRefreshHandler(Meal699Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.afterViewsReady();
    }
}
