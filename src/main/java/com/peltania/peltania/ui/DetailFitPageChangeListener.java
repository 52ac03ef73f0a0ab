/*
 * Keeps the fitting-detail screen in step with its ViewPager. On each page selection it swaps the
 * material list to that page's materials, refreshes the list, and updates the room-location labels
 * and the "n/total" counter. Scroll events are ignored. Page pos is used as an index into both
 * detail.getData() and pics, so both must hold at least one entry per pager page.
 */
package com.peltania.peltania.ui;

import android.support.v4.view.ViewPager;

class DetailFitPageChangeListener implements ViewPager.OnPageChangeListener {
    final DetailFitPicActivity activity;

    DetailFitPageChangeListener(DetailFitPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int pos) {
        // The scroll view is optional here; when it exists it is moved to a fixed offset before
        // the content changes.
        if (activity.scrollView != null)
            activity.scrollView.scrollTo(10, 10);

        // The list is cleared and refilled in place rather than replaced with a new list.
        activity.materials.clear();
        activity.materials.addAll(activity.detail.getData().get(pos).getMaterialList());
        activity.materialAdapter.notifyDataSetChanged();

        activity.positionText.setText(activity.pics.get(pos).getRoomLocation());
        // The counter is 1-based: for pos 0 with 5 pictures, the labels read "1" and "/5".
        activity.accountText.setText("" + (pos + 1));
        activity.totalText.setText("/" + activity.pics.size());

        activity.materialsPositionText.setText(activity.pics.get(pos).getRoomLocation());
    }

}
