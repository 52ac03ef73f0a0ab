/*
 * Updates the "n/total" picture counter of the order detail screen when the pager settles on a
 * page; scroll callbacks are ignored.
 */
package com.peltania.peltania.ui;

import android.support.v4.view.ViewPager;

class OrderDetailPageChangeListener implements ViewPager.OnPageChangeListener {
    final OrderDetailPicActivity activity;

    OrderDetailPageChangeListener(OrderDetailPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // The counter is 1-based: position 2 with 4 urls shows "3" and "/4".
        activity.accountText.setText("" + (position + 1));
        activity.totalText.setText("/" + activity.urls.size());
    }

}
