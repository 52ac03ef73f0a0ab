/*
 * Pull-to-refresh handler for the progress screen: a pull reruns activity.afterViewsReady to
 * reload the list, and the refresh check is left to PtrDefaultHandler.
 */
package com.peltania.peltania.ui;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class ProgressRefreshHandler extends PtrDefaultHandler {
    final ProgressActivity activity;

    ProgressRefreshHandler(ProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Reloading reuses the same entry point as the first load, so a pull sends the same
        // request again.
        activity.afterViewsReady();
    }

}
