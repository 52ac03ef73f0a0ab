/*
 * Ties the pull-to-refresh frame to Meal699Activity: each refresh a pull begins reruns
 * afterViewsReady, so that setup runs once more.
 */
package com.peltania.peltania.ui;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class Meal699RefreshHandler extends PtrDefaultHandler {
    final Meal699Activity activity;

    Meal699RefreshHandler(Meal699Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.afterViewsReady();
    }
}
