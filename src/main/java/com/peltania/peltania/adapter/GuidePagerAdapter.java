/*
 * Pages through a fixed list of pre-built views; each view is added to the pager and also serves
 * as its own page key.
 */
package com.peltania.peltania.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class GuidePagerAdapter extends PagerAdapter {

	private ArrayList<View> views;

	/**
	 * With this constructor views stays null, so getCount returns 0 and no page is ever
	 * instantiated.
	 */
	public GuidePagerAdapter() {

	}

	public GuidePagerAdapter(ArrayList<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		if (views != null && views.size() > 0) {
			return views.size();
		} else {
			return 0;
		}

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Each view must not already have a parent, because addView throws for a view attached
		// elsewhere.
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
