/*
 * Shows HomeItem entries as rows with a title and a remote image fetched through Universal Image
 * Loader. Each bind resizes the image view through AppInfo.adjustViewSize before the load starts,
 * and the shared display options cache results in memory and on disk.
 */
package com.peltania.peltania.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltania.peltania.R;
import com.peltania.peltania.bean.HomeBean.HomeItem;
import com.peltania.peltania.dialog.AppInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeListAdapter extends BaseListAdapter<HomeItem> {

    /**
     * Built once per adapter and reused for every row; loading5 is shown while loading, for an
     * empty URL and when the load fails.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true)
            .showImageOnLoading(R.mipmap.loading5)
            .showImageForEmptyUri(R.mipmap.loading5)
            .showImageOnFail(R.mipmap.loading5).build();

    public HomeListAdapter(Context context, List<HomeItem> items) {
        super(context, items);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        HomeListViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_homelist_layout, parent, false);
            holder = new HomeListViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.item_meal_list_title);
            holder.img = (ImageView) convertView.findViewById(R.id.item_meal_list_img);
            convertView.setTag(holder);
        } else {
            holder = (HomeListViewHolder) convertView.getTag();
        }
        final HomeItem item = items.get(position);

        holder.title.setText(item.getTitle());
        // Runs on every bind, recycled rows included, and always before displayImage hands the
        // view to the loader.
        AppInfo.adjustViewSize(context, holder.img, 0.5861111111111111, 0);
        ImageLoader.getInstance().displayImage(item.getImgUrl(), holder.img, imageOptions);


        return convertView;
    }

}
