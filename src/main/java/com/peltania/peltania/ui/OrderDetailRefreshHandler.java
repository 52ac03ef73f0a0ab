package com.peltania.peltania.ui;

import in.srain.cube.views.ptr.PtrFrameLayout;

class OrderDetailRefreshHandler extends in.srain.cube.views.ptr.c {
    final MyOrderDetailActivity activity;

    OrderDetailRefreshHandler(MyOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PtrFrameLayout ptrFrameLayout) {
        activity.afterViewsReady();
    }
}
