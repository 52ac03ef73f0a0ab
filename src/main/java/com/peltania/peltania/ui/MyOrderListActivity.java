/*
 * Shows the signed-in user's renovation orders in a pull-to-refresh list. setupViews creates the
 * empty orders list, hands it to MyFitmentListAdapter and installs OrderListRefreshHandler.
 * afterViewsReady posts the query as JSON and passes the response to MyOrderListCallback. onResume
 * shows the loading dialog and sends the same request again, so the list is fetched anew each time
 * the screen comes back to the front.
 */
package com.peltania.peltania.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.adapter.MyFitmentListAdapter;
import com.peltania.peltania.bean.MyOrderListBean;
import com.peltania.peltania.bean.MyOrderPostBean;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;
import com.zhy.http.okhttp.OkHttpUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 我的装修订单列表
 *
 */
@EActivity(R.layout.activity_my_order_list)
public class MyOrderListActivity extends BaseActivity implements TitleBarListener {
    @ViewById(R.id.commond_titlebar)
    TitleBarView titleBar;

    @App
    BaseApp app;

    /** 订单列表下拉刷新*/
    @ViewById(R.id.myorder_list_refresh_container)
    PtrClassicFrameLayout refreshLayout;

    @ViewById(R.id.my_order_listview)
    ListView listView;

    @ViewById(R.id.tv_noorder)
    TextView emptyText;

    MyFitmentListAdapter adapter;
    /**
     * Shared by reference with the adapter; assigning a new list to this field would leave the
     * adapter showing the old one.
     */
    List<MyOrderListBean.DataEntity.ListEntity> orders;

    @Override
    public void afterInject() {
        super.afterInject();
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Created before the adapter so the adapter and this field hold the same list.
        orders = new ArrayList<>();
        titleBar.showTitleWithIcons("装修订单", R.mipmap.fanhu1i, 0);
        titleBar.setTitleBarListener(this);
        adapter = new MyFitmentListAdapter(this, orders);
        listView.setAdapter(adapter);
        refreshLayout.setPtrHandler(new OrderListRefreshHandler(this));
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // The body carries the user id from the application object; the other arguments are fixed
        // values passed as they stand.
        MyOrderPostBean postBean = new MyOrderPostBean(20, app.userId, null, null, 40, 1);
        String json = JSON.toJSONString(postBean);
        // The session id goes in the query string and the serialized bean goes in the body; the
        // call returns at once and the response arrives in MyOrderListCallback, which holds this
        // activity.
        OkHttpUtils.postString()
                .url("https://www.homefit.example/swallow/user/order/list?sid=" + app.sid)
                .content(json)
                .build()
                .execute(new MyOrderListCallback(this));
    }

    @Override
    public void onTitleBarListener(View view) {
        switch(view.getId()) {
            case R.id.titlebar_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows loadingDialog, inherited from BaseActivity, before the list request is posted
        // again.
        loadingDialog.show();
        afterViewsReady();
    }
}
