package com.peltania.peltania.ui;

import in.srain.cube.views.ptr.PtrFrameLayout;

class OrderListRefreshHandler extends in.srain.cube.views.ptr.c {
    final MyOrderListActivity activity;

    OrderListRefreshHandler(MyOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PtrFrameLayout ptrFrameLayout) {
        activity.afterViewsReady();
    }
}
