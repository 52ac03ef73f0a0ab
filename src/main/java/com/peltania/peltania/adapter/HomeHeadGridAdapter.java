/*
 * Fills grid cells from HomeGridBean items, each showing a name and an icon given as a drawable
 * resource id. A cell's child views are looked up once at inflation and kept in a holder on the
 * cell's tag, so recycled cells only rebind.
 */
package com.peltania.peltania.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.HomeGridBean;

import java.util.List;

public class HomeHeadGridAdapter extends BaseListAdapter<HomeGridBean> {


    public HomeHeadGridAdapter(Context context, List<HomeGridBean> items) {
        super(context, items);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        HomeHeadGridViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_head_gridview, parent, false);
            holder = new HomeHeadGridViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.item_homehead_icon);
            holder.name = (TextView) convertView.findViewById(R.id.item_homehead_name);
            convertView.setTag(holder);
        } else {
            holder = (HomeHeadGridViewHolder) convertView.getTag();
        }
        holder.name.setText(items.get(position).getName());
        // An icon id of 0 means no icon; passing 0 to getDrawable would throw
        // Resources.NotFoundException, so the lookup is skipped.
        if (items.get(position).getIcon() != 0) {
            holder.icon.setImageDrawable(BaseApp.getInstance().getResources().getDrawable(items.get(position).getIcon()));
        }

        return convertView;
    }

}
