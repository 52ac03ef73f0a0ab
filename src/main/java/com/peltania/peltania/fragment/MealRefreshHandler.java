/*
 * When a pull-to-refresh begins, this handler reloads MealFragment through loadData, which
 * refetches the filters and in turn the albums.
 */
package com.peltania.peltania.fragment;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class MealRefreshHandler
    extends PtrDefaultHandler
{

    final MealFragment fragment;

    MealRefreshHandler(MealFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.loadData();
    }

}
