/*
 * Binds HomeExperienceListBean items to rows with a title, three text lines and an image given as
 * a drawable resource id. The five child views are looked up only when a row is first inflated,
 * and reused rows get their cached holder back from the view tag.
 */
package com.peltania.peltania.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.HomeExperienceListBean;

import java.util.List;

/**
 * 首页体验列表适配器
 *
 */
public class HomeExperienceAdapter extends BaseListAdapter<HomeExperienceListBean> {


    public HomeExperienceAdapter(Context context, List<HomeExperienceListBean> items) {
        super(context, items);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        HomeExperienceViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_experience_list, parent, false);
            holder = new HomeExperienceViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.item_homeexperience_img);
            holder.title = (TextView) convertView.findViewById(R.id.item_homeexperience_title);
            holder.text1 = (TextView) convertView.findViewById(R.id.item_homeexperience_text1);
            holder.text2 = (TextView) convertView.findViewById(R.id.item_homeexperience_text2);
            holder.text3 = (TextView) convertView.findViewById(R.id.item_homeexperience_text3);
            convertView.setTag(holder);
        } else {
            // A reused row must carry the holder that was set on it at inflation, or this cast
            // fails.
            holder = (HomeExperienceViewHolder) convertView.getTag();
        }

        holder.title.setText(items.get(position).getTitle());
        holder.text1.setText(items.get(position).getText1());
        holder.text2.setText(items.get(position).getText2());
        holder.text3.setText(items.get(position).getText3());
        // An image id of 0 means no image and skips the drawable lookup, since 0 is never a valid
        // resource id and getDrawable would throw Resources.NotFoundException for it.
        if (items.get(position).getImg() != 0) {
            holder.img.setImageDrawable(BaseApp.getInstance().getResources().getDrawable(items.get(position).getImg()));
        }

        return convertView;
    }

}
