/*
 * Starts Meal699Fragment.loadData on pull-to-refresh. Whether a pull may begin is left to the
 * check inherited from PtrDefaultHandler.
 */
package com.peltania.peltania.fragment;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class Meal699RefreshHandler extends PtrDefaultHandler {
    final Meal699Fragment fragment;

    Meal699RefreshHandler(Meal699Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // in.srain.cube.views.ptr.PtrHandler
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        this.fragment.loadData();
    }
}
