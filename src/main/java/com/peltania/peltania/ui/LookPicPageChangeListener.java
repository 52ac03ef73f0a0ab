/*
 * Keeps the picture viewer's header in step with the pager: each page selection shows that
 * picture's room name and a counter such as 3/8.
 */
package com.peltania.peltania.ui;

import android.support.v4.view.ViewPager;

class LookPicPageChangeListener implements ViewPager.OnPageChangeListener {
	final LookPicActivity activity;

	LookPicPageChangeListener(LookPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.titleTv.setText(activity.picNames.get(position));
		// Position is zero-based, so page 0 shows 1.
		activity.accountTv.setText(position + 1 + "");
		activity.totalTv.setText("/" + activity.picUrls.size());
	}
}
