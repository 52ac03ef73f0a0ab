/*
 * Lists album items for one style. afterInject reads the title and style from the launching
 * Intent, setupViews wires the title bar, an adapter over the items list and a pull-to-refresh
 * handler, and afterViewsReady requests the list. MealResponseCallback receives this activity to
 * handle the reply, and tapping a row opens LookPicActivity_ with that item's id.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.peltania.peltania.R;
import com.peltania.peltania.adapter.HomeListAdapter;
import com.peltania.peltania.bean.HomeBean;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;
import com.zhy.http.okhttp.OkHttpUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_meal)
public class MealActivity extends BaseActivity implements AdapterView.OnItemClickListener, TitleBarListener {
    //返回和标题
    @ViewById
    TitleBarView titleBar;
    //刷新
    @ViewById(R.id.meal_refresh_container)
    PtrClassicFrameLayout refreshContainer;
    //列表
    @ViewById(R.id.meal_listview)
    ListView listView;

    /**
     * Built over the items list below; onItemClick indexes that same list by row position, so the
     * two must stay in step.
     */
    HomeListAdapter adapter;

    private String title;
    private int style;

    List<HomeBean.HomeItem> items = new ArrayList<>();

    @Override
    public void afterInject() {
        super.afterInject();
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // Style falls back to -1 when the Intent has no style extra, and that value then goes
        // straight into the request path.
        style = intent.getIntExtra("style",-1);
    }

    @Override
    public void setupViews() {
        titleBar.showTitleWithIcons(title, R.mipmap.fanhu1i, 0);
        titleBar.setTitleBarListener(this);
        // Shown before the request starts; nothing in this class dismisses it.
        loadingDialog.show();
        adapter = new HomeListAdapter(this,items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        refreshContainer.setPtrHandler(new MealRefreshHandler(this));
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // The style is concatenated into the path ahead of the fixed segments 0 and 20.
        OkHttpUtils.get().url("http://www.service.example/swallow/product/album/list/"+style+"/0/20").build().execute(new MealResponseCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent();
        // position indexes items directly, so it must be the same list the adapter displays.
        intent.putExtra("id",items.get(position).getId());
        intent.setClass(this, LookPicActivity_.class);
        startActivity(intent);
    }

    @Override
    public void onTitleBarListener(View v) {
        // Only the left title-bar icon is handled; other title-bar views are ignored.
        switch (v.getId()){
            //返回按钮事件
            case R.id.titlebar_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

}
