/*
 * Lists district names, one TextView row per entry, using the view-holder pattern. A row is
 * inflated only when no recycled view is offered, and its TextView is cached in the row's tag.
 */
package com.peltania.peltania.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltania.peltania.R;
import com.peltania.peltania.bean.DistrictBean.DataEntity;

import java.util.List;

public class DistrictAdapter extends BaseListAdapter<DataEntity> {
	
	public DistrictAdapter(Context context, List<DataEntity> list) {
		super(context, list);
	}
	
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		DistrictViewHolder holder;
		if (null == convertView) {
			convertView = inflater.inflate(
					R.layout.district_item, parent, false);
			holder = new DistrictViewHolder();
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_district_item);
			convertView.setTag(holder);
		} else {
			// Recycled rows were inflated by the branch above, so they always carry a
			// DistrictViewHolder tag.
			holder = (DistrictViewHolder) convertView.getTag();
		}
		final DataEntity item = (DataEntity) getItem(position);
		holder.nameText.setText(item.getName());
		
		return convertView;
	}

}
