/*
 * Connects the home screen's pull-to-refresh to HomeFragment.loadData. The refresh is ended
 * elsewhere, for example by HomeFragmentBannerCallback calling refreshComplete.
 */
package com.peltania.peltania.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class HomeFragmentRefreshHandler implements PtrHandler {
    final HomeFragment fragment;

    HomeFragmentRefreshHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // in.srain.cube.views.ptr.PtrHandler
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        this.fragment.loadData();
    }

    @Override // in.srain.cube.views.ptr.PtrHandler
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // A pull is allowed only when the library's default check on the content view says it can
        // be pulled down.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
    }
}
