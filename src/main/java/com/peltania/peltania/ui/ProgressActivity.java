/*
 * Shows the progress list for one order. The title, the id and the order number come from the
 * Intent in afterInject. setupViews builds an empty list and adapter, attaches the pull-to-refresh
 * handler and shows the loading dialog. afterViewsReady then either posts the progress query to a
 * ProgressCallback or, when any input is missing, closes the dialog and says there is nothing to
 * show.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.adapter.ProgressAdapter;
import com.peltania.peltania.bean.ProgressPBean;
import com.peltania.peltania.bean.SuperProgressBean.DataEntity;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;
import com.zhy.http.okhttp.OkHttpUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_progerss)
public class ProgressActivity extends BaseActivity implements TitleBarListener {

    @App
    BaseApp app;   //注解对象
    @ViewById
    TitleBarView titleBar;
    @ViewById(R.id.progress_refresh_container)
    PtrClassicFrameLayout refreshContainer;
    @ViewById(R.id.progress_list_view)
    ListView listView;

    List<DataEntity> dataList;
    ProgressAdapter adapter;

    private String title;
    private int id;
    private String orderNo; // 订单号

    private int pageIndex = 1;
    private int pageCount = 2;

    @Override
    public void afterInject() {
        super.afterInject();
        Intent i = getIntent();
        title = i.getStringExtra("title");
        // -1 marks a missing id and is checked before any request is sent.
        id = i.getIntExtra("id", -1);
        orderNo = i.getStringExtra("orderNo");
    }

    @Override
    public void setupViews() {
        super.setupViews();
        titleBar.showTitleWithIcons(title, R.mipmap.fanhu1i, 0);
        titleBar.setTitleBarListener(this);
        dataList = new ArrayList<>();
        adapter = new ProgressAdapter(this, dataList);
        listView.setAdapter(adapter);
        refreshContainer.setPtrHandler(new ProgressRefreshHandler(this));
        // Shown here, before afterViewsReady decides whether a request is made.
        loadingDialog.show();
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // Needs the id, the order number and the shared user id, which PayPageActivity is one
        // writer of; any missing value skips the request.
        if (id != -1 && app.userId != null && orderNo != null) {
            ProgressPBean progressPBean = new ProgressPBean(app.userId, id, orderNo, 20);
            String json = JSON.toJSONString(progressPBean);
            // The session id goes in the query string while the user data goes in the JSON body.
            OkHttpUtils.postString().url("https://www.app.example/swallow/user/supervision/progress?sid=" + app.sid)
                    .content(json).build().execute(new ProgressCallback(this));
        } else {
            loadingDialog.cancel();
            // Also ends the refresh state so the pull indicator does not keep spinning.
            refreshContainer.refreshComplete();
            // Uses the application instance as the toast context.
            Toast.makeText(BaseApp.getInstance(), "暂无进度可查询", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTitleBarListener(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left: {
                onBackPressed();
                break;
            }
            default: {
                break;
            }
        }
    }
}
