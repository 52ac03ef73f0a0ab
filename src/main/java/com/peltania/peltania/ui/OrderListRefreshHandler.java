/*
 * Pull-to-refresh handler whose refresh start simply calls MyOrderListActivity's afterViewsReady
 * again, so each pull repeats that step.
 */
package com.peltania.peltania.ui;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class OrderListRefreshHandler extends PtrDefaultHandler {
    final MyOrderListActivity activity;

    OrderListRefreshHandler(MyOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        activity.afterViewsReady();
    }
}
