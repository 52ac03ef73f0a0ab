/*
 * Feeds the home screen's image pager: each page is one ImageView filling the pager, loaded from
 * an entity's image URL through Universal Image Loader, with loading5 as the placeholder. Unlike
 * the detail adapter, pages have no click handling and no wrapping layout; the ImageView itself is
 * the page key, added in instantiateItem and removed in destroyItem.
 */
package com.peltania.peltania.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout.LayoutParams;

import com.peltania.peltania.R;
import com.peltania.peltania.bean.FitmentPicDetail.DataEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面图片pager
 *
 */
public class HomePagerAdapter extends PagerAdapter {

	/**
	 * Held by reference, and getCount reads its size every time, so it must not be null; the pager
	 * needs notifyDataSetChanged after the list changes.
	 */
	private List<DataEntity> entities;
	private DisplayImageOptions displayOptions;
	private Context context;

	public HomePagerAdapter(Context context, List<DataEntity> entities) {

		this.entities = entities;
		this.context = context;

		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).showImageOnLoading(R.mipmap.loading5)
				.showImageForEmptyUri(R.mipmap.loading5)
				.showImageOnFail(R.mipmap.loading5).build();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		ImageView imageView = new ImageView(context);
		imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		// FIT_CENTER scales the whole image to fit inside the page and keeps its aspect ratio.
		imageView.setScaleType(ScaleType.FIT_CENTER);
		// URLs are collected for every entity on each call and then read at this position, so
		// position must be below entities.size().
		final ArrayList<String> urls = new ArrayList<String>();
		final ArrayList<String> roomLocations = new ArrayList<String>();
		for (int i = 0; i < entities.size(); i++) {
			urls.add(entities.get(i).getImgUrl());
		}
		for (int i = 0; i < entities.size(); i++) {
			roomLocations.add(entities.get(i).getRoomLocation());
		}
		
		ImageLoader.getInstance().displayImage(urls.get(position), imageView,
				displayOptions);

		container.addView(imageView);

		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
