/*
 * When a pull-to-refresh begins on ExperienceZoneFragment's refresh layout, this handler just
 * calls the fragment's loadData.
 */
package com.peltania.peltania.fragment;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class ExperienceZoneRefreshHandler
    extends PtrDefaultHandler
{

    final ExperienceZoneFragment fragment;

    ExperienceZoneRefreshHandler(ExperienceZoneFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.loadData();
    }

}
