/*
 * Opens the order detail activity for one order when its row is clicked. It passes the order
 * number as the orderNo extra and starts the activity through the adapter's context.
 */
package com.peltania.peltania.adapter;

import android.content.Intent;
import android.view.View;

import com.peltania.peltania.bean.MyOrderListBean.DataEntity.ListEntity;
import com.peltania.peltania.ui.MyOrderDetailActivity_;

class OrderItemClickListener implements View.OnClickListener {
    final MyFitmentListAdapter adapter;
    final ListEntity entity;

    OrderItemClickListener(MyFitmentListAdapter adapter, ListEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.putExtra("orderNo", entity.getOrderNo());
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(adapter.context, MyOrderDetailActivity_.class);
        adapter.context.startActivity(intent);
    }
}
