/*
 * Renders each MaterialListEntity as a row showing its name and brand, with row backgrounds
 * alternating between two colors. A row is inflated once and its child views are kept in a holder
 * stored as the view's tag, so reused rows only have their text and color set again.
 */
package com.peltania.peltania.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltania.peltania.R;
import com.peltania.peltania.bean.FitmentPicDetail.DataEntity.MaterialListEntity;

import java.util.List;

public class FitmentSpaceAdapter extends BaseListAdapter<MaterialListEntity> {


    public FitmentSpaceAdapter(Context context, List<MaterialListEntity> items) {
        super(context, items);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        FitmentSpaceViewHolder holder = null;
        // A null convertView means there is no row to reuse; attachToRoot is false, so the parent
        // only supplies layout params and the row is not added to it here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_homespace_list_layout, parent, false);
            holder = new FitmentSpaceViewHolder();
            holder.container = (LinearLayout) convertView.findViewById(R.id.item_home_space);
            holder.name = (TextView) convertView.findViewById(R.id.item_home_space_tv1);
            holder.brand = (TextView) convertView.findViewById(R.id.item_home_space_tv2);
            convertView.setTag(holder);
        } else {
            holder = (FitmentSpaceViewHolder) convertView.getTag();
        }
        final MaterialListEntity entity = items.get(position);
        // Even positions get white and odd ones the bg color, e.g. 0 white, 1 bg, 2 white; both
        // branches set a color so a reused row never keeps its old stripe.
        if (position%2 == 0) {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.bg));
        }
        holder.name.setText(entity.getName());
        holder.brand.setText(entity.getBrand());

        return convertView;
    }

}
