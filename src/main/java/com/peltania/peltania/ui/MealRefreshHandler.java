/*
 * A pull-to-refresh handler that reloads MealActivity by calling its afterViewsReady() whenever a
 * refresh starts; PtrDefaultHandler's rules still decide when pulling is allowed.
 */
package com.peltania.peltania.ui;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class MealRefreshHandler extends PtrDefaultHandler {
    final MealActivity activity;

    MealRefreshHandler(MealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        activity.afterViewsReady();
    }
}
