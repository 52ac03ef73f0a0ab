/*
 * Lets the user drill down through areas one level per tap, starting from the root area, and shows
 * the chosen path as it grows. afterInject reads the tag extra, setupViews wires the title bar,
 * list and adapter, and afterViewsReady loads the root list. Each tap records the pick for its
 * level, clears the list and requests the children of the tapped area through
 * DistrictListCallback. submitArea posts the recorded province, city and district with the session
 * id through DistrictSaveCallback, and showLoginDialog offers a way to the login screen.
 */
package com.peltania.peltania.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.adapter.DistrictAdapter;
import com.peltania.peltania.bean.DistrictBean;
import com.peltania.peltania.bean.UserModifyPBean;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 地区选择界面
 *
 */
@EActivity(R.layout.activity_district_choice)
public class DistrictChoiceActivity extends BaseActivity implements AdapterView.OnItemClickListener, TitleBarListener {

    @App
    BaseApp app;
    @ViewById
    TitleBarView titleBar;

    @ViewById(R.id.district_choice_tv)
    TextView locationText;

    @ViewById(R.id.district_choice_list)
    ListView districtList;

    DistrictBean selectedDistrict;

    DistrictAdapter adapter;

    private String currentAreaId ;
    /**
     * Counts taps. Taps 1, 2 and 3 pick the province, city and district, and later taps only
     * extend the shown path.
     */
    private int selectionStep ;
    private String rootAreaId = "1";

    StringBuilder selectedPath = new StringBuilder();

    List<DistrictBean.DataEntity> districts = new ArrayList<>();

    /**
     * These defaults hold until the user picks a province or city. districtId stays 0 and
     * districtName stays null until a third tap.
     */
    long provinceId = 440000;
    long cityId = 440300;
    long districtId ;
    String provinceName = "广东省";
    String cityName = "深圳市";
    String districtName ;

    /**
     * 传递过来的类型：register表示注册时选择的
     */
    String tag ;

    private void loadDistricts(String areaId) {
        // The request runs asynchronously, so this method returns before the list arrives.
        loadingDialog.show();
        OkHttpUtils.get().url("http://www.decor.example/swallow/area?aid=" + areaId).build().execute(new DistrictListCallback(DistrictChoiceActivity.this));
    }

    @Override
    public void afterInject() {
        super.afterInject();
        tag = getIntent().getStringExtra("tag");
    }

    @Override
    public void setupViews() {
        super.setupViews();
        titleBar.showTitleWithIcons("选择地区", R.mipmap.fanhu1i, 0);
        titleBar.setTitleBarListener(this);
        locationText.setText("当前定位城市：" + app.city);
        districtList.setOnItemClickListener(this);
        adapter = new DistrictAdapter(this, districts);
        districtList.setAdapter(adapter);
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        loadDistricts(rootAreaId);
    }


    @Override
    public void onBackPressed() {
        // In register mode a back press only shows a non-cancelable notice and keeps the screen
        // open.
        if ("register".equals(tag)) {
            new AlertDialog.Builder(DistrictChoiceActivity.this).setTitle("温馨提示").setCancelable(false)
                    .setMessage("为了更好的为您服务，请先选择您的地区！").setNegativeButton("好的", null).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: tapping a province and then a city leaves selectionStep at 2 and selectedPath
        // holding the two names, each followed by a space.
        selectionStep ++;
        switch (selectionStep) {
            case 1:
                provinceId = Long.parseLong(districts.get(position).getId());
                provinceName = districts.get(position).getName();

                break;
            case 2:
                cityId = Long.parseLong(districts.get(position).getId());
                cityName = districts.get(position).getName();
                break;
            case 3:
                districtId = Long.parseLong(districts.get(position).getId());
                districtName = districts.get(position).getName();
                break;
        }
        selectedPath.append(districts.get(position).getName() + " ");
        locationText.setText(selectedPath);
        currentAreaId = districts.get(position).getId();
        // The list is emptied and redrawn before the children are requested, so the old level is
        // not shown or tapped while the next one loads.
        districts.clear();
        adapter.notifyDataSetChanged();
        loadDistricts(currentAreaId);
    }

    @Override
    public void onTitleBarListener(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left:
                onBackPressed();
                break;
        }
    }

    final void submitArea() {
        // Names are joined with commas in province, city, district order. Ids and names come from
        // the last picks or from the defaults.
        String place = provinceName + "," + cityName + "," + districtName;
        UserModifyPBean bean = new UserModifyPBean(app.userId, null, provinceId, cityId, districtId, place, 20);
        String content = JSON.toJSONString(bean);
        loadingDialog.show();
        OkHttpUtils.postString().url("https://www.decor.example/swallow/user/info/modify?sid=" + app.sid).content(content).build().execute(new DistrictSaveCallback(this));
    }

    final void showLoginDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DistrictChoiceActivity.this);
        builder.create().setCanceledOnTouchOutside(false);
        builder.setTitle("温馨提示").setCancelable(false)
                .setMessage("请先返回到登录界面登录!").setCancelable(false)
                .setPositiveButton("好的", new DistrictConfirmListener(this)).show();

    }

    final void onConfirmDialog() {
        startActivity(new Intent(this, LoginActivity_.class));
        // onBackPressed here is blocked in register mode, so the screen leaves through BaseActivity's.
        super.onBackPressed();
    }

}
