/*
 * Pager adapter for a detail screen's photo strip: each page is a display-wide ImageView inside a
 * vertically centred LinearLayout, loaded through Universal Image Loader from the entity's image
 * URL. Tapping a page starts the large-picture screen through ImageClickListener, which receives
 * the position and every URL and room location, so the viewer can page through the whole set.
 * instantiateItem adds each page's layout to the container, and destroyItem removes that same
 * layout.
 */
package com.peltania.peltania.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.FitmentPicDetail.DataEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 详情页面 图片 viewpager 适配器
 * 
 */
public class DetailPicAdapter extends PagerAdapter {

	private List<DataEntity> entities;
	Context context;
	private DisplayImageOptions displayOptions;

	public DetailPicAdapter(Context context, List<DataEntity> entities) {

		this.entities = entities;
		this.context = context;

		// The same loading image is used while loading, for an empty URL and on failure; images
		// are cached in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).showImageOnLoading(R.mipmap.loading)
				.showImageForEmptyUri(R.mipmap.loading)
				.showImageOnFail(R.mipmap.loading).build();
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
		// 调节好imageview 宽高比
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		ImageView imageView = new ImageView(context);
		WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		BaseApp.getInstance();
		// For example, a 1080-pixel-wide display gives a height of 600; the int cast below
		// truncates any fraction.
		double height = width * 0.5555555555555556;
		LayoutParams lp = new LayoutParams(width, (int) height);
		imageView.setLayoutParams(lp);
		imageView.setScaleType(ScaleType.FIT_CENTER);
		// Both lists are rebuilt from all entities for every page and stay index-aligned with
		// entities, so urls.get(position) is this page's image.
		final ArrayList<String> urls = new ArrayList<String>();
		final ArrayList<String> roomLocations = new ArrayList<String>();
		for (int i = 0; i < entities.size(); i++) {
			urls.add(entities.get(i).getImgUrl());
		}
		for (int i = 0; i < entities.size(); i++) {
			roomLocations.add(entities.get(i).getRoomLocation());
		}
		// 跳转到查看大图页面
		imageView.setOnClickListener(new ImageClickListener(this, position, urls, roomLocations));
		ImageLoader.getInstance().displayImage(urls.get(position), imageView,
				displayOptions);

		layout.addView(imageView);
		container.addView(layout);

		// The returned layout is the page key: isViewFromObject compares by identity, and
		// destroyItem removes this same object.
		return layout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
