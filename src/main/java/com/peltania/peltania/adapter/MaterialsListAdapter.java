/*
 * Lists MaterialListEntity items as rows showing position, name and brand text. The three text
 * views are found once at inflation and stored on the view's tag, and every bind sets all three,
 * so a reused row shows only the current entity.
 */
package com.peltania.peltania.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltania.peltania.R;
import com.peltania.peltania.bean.FitmentPicDetail.DataEntity.MaterialListEntity;

import java.util.List;

public class MaterialsListAdapter extends BaseListAdapter<MaterialListEntity> {


    public MaterialsListAdapter(Context context, List<MaterialListEntity> items) {
        super(context, items);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        MaterialsListViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_materialslist_layout, parent, false);
            holder = new MaterialsListViewHolder();
            // The holder field position is a TextView for the entity's position text, not the
            // adapter index passed to this method.
            holder.position = (TextView) convertView.findViewById(R.id.itme_materialslist_position);
            holder.name = (TextView) convertView.findViewById(R.id.itme_materialslist_name);
            holder.brand = (TextView) convertView.findViewById(R.id.itme_materialslist_brand);
            convertView.setTag(holder);
        } else {
            holder = (MaterialsListViewHolder) convertView.getTag();
        }
        final MaterialListEntity entity = items.get(position);
        holder.position.setText(entity.getPosition());
        holder.name.setText(entity.getName());
        holder.brand.setText(entity.getBrand());

        return convertView;
    }

}
