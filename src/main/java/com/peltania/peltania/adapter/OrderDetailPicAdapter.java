/*
 * Pages through a plain list of image URLs, each shown in a PhotoView centred vertically in its
 * own LinearLayout. The layout is the page key: it is added to the container on instantiate and
 * removed on destroy. Images are cached in memory and on disk, and loading5 is shown while
 * loading, for an empty URL and on failure.
 */
package com.peltania.peltania.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.bm.library.PhotoView;
import com.peltania.peltania.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OrderDetailPicAdapter extends PagerAdapter{
	
	private List<String> urls;
	private Context context;
	private DisplayImageOptions displayOptions;
	
	public OrderDetailPicAdapter(Context context, List<String> urls) {

		this.urls = urls;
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
		return urls.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		PhotoView imageView = new PhotoView(context);
		imageView.enable();
		LayoutParams params = new 
				LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		imageView.setLayoutParams(params);
		// CENTER_INSIDE never enlarges a small image; a larger one is scaled down until it fits
		// the page.
		imageView.setScaleType(ScaleType.CENTER_INSIDE);
		
		// A null or empty entry in urls shows the placeholder image instead of a photo.
		ImageLoader.getInstance().displayImage(urls.get(position), imageView,
				displayOptions);

		layout.addView(imageView);
		container.addView(layout);

		return layout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}


}
