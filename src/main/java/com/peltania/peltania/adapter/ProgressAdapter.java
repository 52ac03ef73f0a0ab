/*
 * Shows construction progress entries as a timeline list. Each row shows the day number, creation
 * date, status icon and text, description, image count and first image. Rows reuse a
 * ProgressViewHolder kept in the view's tag. Tapping the image of an entry that has images goes
 * through ProgressImageClickListener, which opens OrderDetailPicActivity_ with all of that entry's
 * URLs.
 */
package com.peltania.peltania.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltania.peltania.R;
import com.peltania.peltania.bean.SuperProgressBean.DataEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 施工进度
 *
 */
public class ProgressAdapter extends BaseListAdapter<DataEntity> {

	private DisplayImageOptions displayOptions;

	public ProgressAdapter(Context context, List<DataEntity> list) {
		super(context, list);
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).showImageOnLoading(R.mipmap.loading1)
				.showImageForEmptyUri(R.mipmap.loading1)
				.showImageOnFail(R.mipmap.loading1).build();
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		ProgressViewHolder holder;
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.item_progress_layout,
					parent, false);
			holder = new ProgressViewHolder();
			holder.lineView = (TextView) convertView.findViewById(R.id.line);
			holder.daysText = (TextView) convertView
					.findViewById(R.id.progress_days_tv);
			holder.createDateText = (TextView) convertView
					.findViewById(R.id.progress_create_date_tv);
			holder.imagesView = (ImageView) convertView
					.findViewById(R.id.progress_imgs);
			holder.imageTotalText = (TextView) convertView
					.findViewById(R.id.progress_img_total_tv);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.progress_content_tv);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.progress_status_tv);
			holder.statusImage = (ImageView) convertView
					.findViewById(R.id.progress_status_img);

			convertView.setTag(holder);
		} else {
			holder = (ProgressViewHolder) convertView.getTag();
		}
		final DataEntity entity = items.get(position);

		// The first row hides its connecting line. INVISIBLE keeps the line's space so every row
		// stays aligned. Later rows must set VISIBLE again, because recycled views keep their old
		// state.
		if (position == 0) {
			holder.lineView.setVisibility(View.INVISIBLE);
		} else {
			holder.lineView.setVisibility(View.VISIBLE);
		}
		com.peltania.peltania.dialog.SessionManager.setLevelIcon(
				entity.getStatus(),
				holder.statusImage);
		holder.statusText.setText(entity.getStatusDesc());
		// For example, days 12 shows "施工第12天".
		holder.daysText.setText("施工第" + entity.getDays() + "天");
		holder.createDateText.setText(entity.getCreateDate());
		holder.imageTotalText.setText("共" + entity.getImgUrlList().size()
				+ "张");
		// 没有图片时显示空地址的占位图
		String firstUrl = entity.getImgUrlList().size() > 0 ? entity.getImgUrlList().get(0) : null;
		// Passing null lets the empty-URI option show loading1. An entry with three images shows
		// its first image and "共3张".
		ImageLoader.getInstance().displayImage(firstUrl,
				holder.imagesView, displayOptions);
		holder.contentText.setText("进度描述：" + entity.getContent());

		// Clickability is set again on every bind because a recycled row keeps the state of the
		// entry it last showed.
		if (entity.getImgUrlList().size() > 0) {
			holder.imagesView.setClickable(true);
			holder.imagesView.setOnClickListener(new ProgressImageClickListener(this, entity));
		} else {
			holder.imagesView.setClickable(false);
		}

		return convertView;
	}
}
