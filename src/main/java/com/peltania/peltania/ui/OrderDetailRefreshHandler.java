/*
 * Pull-to-refresh handler whose refresh start simply calls MyOrderDetailActivity's
 * afterViewsReady; OrderDetailCallback calls refreshComplete when a reply or error arrives.
 */
package com.peltania.peltania.ui;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class OrderDetailRefreshHandler extends PtrDefaultHandler {
    final MyOrderDetailActivity activity;

    OrderDetailRefreshHandler(MyOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        activity.afterViewsReady();
    }
}
