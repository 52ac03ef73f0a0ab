package com.peltania.peltania.ui;

import in.srain.cube.views.ptr.PtrFrameLayout;

class MealRefreshHandler2 extends in.srain.cube.views.ptr.c {
    final MealActivity activity;

    MealRefreshHandler2(MealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PtrFrameLayout ptrFrameLayout) {
        activity.loadData();
    }
}
