/*
 * Renders order entries as cards: order number, date, status, address with a location icon, style,
 * budget, and optional area, new/old state and signed total price, plus an image loaded with
 * Universal Image Loader. The fifteen child views are found once per inflated row and kept in a
 * holder on the view's tag. Each optional field switches both its label and its value between
 * VISIBLE and GONE on every bind. Each row also gets a click listener that opens the detail screen
 * for that order number.
 */
package com.peltania.peltania.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.MyOrderListBean.DataEntity.ListEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 我的装修适配器
 *
 */
public class MyFitmentListAdapter extends BaseListAdapter<ListEntity> {

    /**
     * Shared by all rows; loading4 is shown while loading, for an empty URL and when the load
     * fails, and loaded images are cached in memory and on disk.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true)
            .showImageOnLoading(R.mipmap.loading4)
            .showImageForEmptyUri(R.mipmap.loading4)
            .showImageOnFail(R.mipmap.loading4).build();

    public MyFitmentListAdapter(Context context, List<ListEntity> items) {
        super(context, items);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        MyFitmentViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_myfitment_list_layout, parent, false);
            holder = new MyFitmentViewHolder();
            holder.styleLabel = (TextView) convertView.findViewById(R.id.style);
            holder.priceLabel = (TextView) convertView.findViewById(R.id.price);
            holder.areaLabel = (TextView) convertView.findViewById(R.id.area);
            holder.newOrOldLabel = (TextView) convertView.findViewById(R.id.new_or_old);
            holder.totalPriceLabel = (TextView) convertView.findViewById(R.id.total_prices);
            holder.orderNo = (TextView) convertView.findViewById(R.id.item_myfitment_order_tv);
            holder.createDate = (TextView) convertView.findViewById(R.id.item_myfitment_data);
            holder.img = (ImageView) convertView.findViewById(R.id.item_myfitment_img);
            holder.state = (TextView) convertView.findViewById(R.id.item_myfitment_state);
            holder.address = (TextView) convertView.findViewById(R.id.item_myfitment_address);
            holder.style = (TextView) convertView.findViewById(R.id.item_myfitment_style);
            holder.price = (TextView) convertView.findViewById(R.id.item_myfitment_price);
            holder.area = (TextView) convertView.findViewById(R.id.item_myfitment_area);
            holder.newOrOld = (TextView) convertView.findViewById(R.id.item_myfitment_neworold);
            holder.totalPrices = (TextView) convertView.findViewById(R.id.item_myfitment_totalprices);
            convertView.setTag(holder);
        } else {
            holder = (MyFitmentViewHolder) convertView.getTag();
        }
        final ListEntity entity = items.get(position);
        holder.orderNo.setText(entity.getOrderNo());
        holder.createDate.setText(entity.getCreateDate());
        holder.state.setText(entity.getStatusDesc());

        // A drawable passed to setCompoundDrawables has no size until setBounds is called, so it
        // is given its minimum width and height here; without bounds it would not be drawn.
        Drawable locationIcon = BaseApp.getInstance().getResources().getDrawable(R.mipmap.dingwei);
        locationIcon.setBounds(0, 0, locationIcon.getMinimumWidth(), locationIcon.getMinimumHeight());
        holder.address.setCompoundDrawables(locationIcon, null, null, null);
        holder.address.setText(entity.getAddress());

        holder.styleLabel.setText("风格 : ");
        holder.style.setText(entity.getStyle());

        holder.priceLabel.setText("预算 : ");
        holder.price.setText(entity.getBudgetPrice());

        // A nonzero area shows the label and the value with ㎡ appended, while 0 hides both;
        // visibility is set in both branches because a reused row may still be in the other state.
        if(entity.getRoomArea() != 0) {
            holder.areaLabel.setVisibility(View.VISIBLE);
            holder.area.setVisibility(View.VISIBLE);
            holder.areaLabel.setText("面积 : ");
            holder.area.setText(entity.getRoomArea() + "㎡");
        } else {
            holder.areaLabel.setVisibility(View.GONE);
            holder.area.setVisibility(View.GONE);
        }

        // Absence here is null rather than empty: an empty string still shows the label, next to
        // blank text.
        if (null != entity.getRoomNewOld()) {
            holder.newOrOldLabel.setVisibility(View.VISIBLE);
            holder.newOrOld.setVisibility(View.VISIBLE);
            holder.newOrOldLabel.setText("新旧 : ");
            holder.newOrOld.setText(entity.getRoomNewOld());
        } else {
            holder.newOrOldLabel.setVisibility(View.GONE);
            holder.newOrOld.setVisibility(View.GONE);
        }

        // A signed total of 0 hides the label and value pair; otherwise the value is shown with 元
        // appended, as with the area.
        if (entity.getSignTotalPrice() != 0) {
            holder.totalPriceLabel.setVisibility(View.VISIBLE);
            holder.totalPrices.setVisibility(View.VISIBLE);
            holder.totalPriceLabel.setText("施工签约总价 : ");
            holder.totalPrices.setText(entity.getSignTotalPrice() + "元");
        } else {
            holder.totalPriceLabel.setVisibility(View.GONE);
            holder.totalPrices.setVisibility(View.GONE);
        }

        ImageLoader.getInstance().displayImage(entity.getImgUrl(), holder.img, imageOptions);
        // A new listener is made on each bind, so a reused row opens the entity now bound to it
        // and not the one it showed before.
        convertView.setOnClickListener(new OrderItemClickListener(this, entity));

        return convertView;
    }

}
