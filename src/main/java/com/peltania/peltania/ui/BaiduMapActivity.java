/*
 * Shows a Baidu map centred on fixed coordinates with a marker, and offers navigation there from
 * the user position stored in the application. setupViews builds the marker and camera, and the
 * navigation button hands the route to the Baidu Map app. The lifecycle overrides keep the MapView
 * in step with the activity.
 */
package com.peltania.peltania.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_baidu_map)
public class BaiduMapActivity extends BaseActivity implements TitleBarListener{

    @App
    BaseApp app;

    @ViewById
    TitleBarView titleBar;

    @ViewById(R.id.map_view)
    MapView mapView;

    /**
     * Set in setupViews from mapView, so it stays null until the views are bound.
     */
    BaiduMap baiduMap;
    /**
     * Destination coordinates, used both for the marker and as the navigation end point.
     */
    private double latitude = 22.546527;
    private double longitude = 113.933240;

    @Override
    public void setupViews() {
        titleBar.showTitleWithIcons("体验馆地址",R.mipmap.fanhu1i,0);
        titleBar.setTitleBarListener(this);
        baiduMap = mapView.getMap();

        // 定义Maker坐标点
        LatLng point = new LatLng(latitude, longitude);
        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding);
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
        // 在地图上添加Marker，并显示
        baiduMap.addOverlay(option);
        // Centres the camera on the marker at zoom level 20.
        MapStatusUpdate mapStatusUpdate  = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(20).build());
        baiduMap.setMapStatus(mapStatusUpdate);

        baiduMap.setOnMarkerClickListener(new MapMarkerClickListener(this));
    }

    @Click(R.id.navigation_start_btn)
    public void onClick(View view){
        // The start point comes from app.latitude and app.longitude, read at click time, so it
        // reflects whatever the application last stored there.
        LatLng  myPosition = new LatLng(app.latitude,app.longitude);
        LatLng  exhibitPosition = new LatLng(latitude,longitude);
        NaviParaOption para = new NaviParaOption().startPoint(myPosition).startName("从这里开始").endPoint(exhibitPosition).endName("到这里结束");
        try {
            // Throws BaiduMapAppNotSupportNaviException when navigation cannot be handed to the
            // Baidu Map app. The catch then shows a dialog whose only button is handled by
            // BaiduMapDismissListener.
            BaiduMapNavigation.openBaiduMapNavi(para, this);
        } catch (BaiduMapAppNotSupportNaviException e) {
            e.printStackTrace();
            AlertDialog.Builder builder = new AlertDialog.Builder(BaiduMapActivity.this);
            builder.setMessage("您尚未安装百度地图app或app版本过低，请先安装！");
            builder.setTitle("提示");
            builder.setPositiveButton("好的", new BaiduMapDismissListener(this));
            builder.create().show();
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // The MapView is told of destroy, pause and resume so the map stops or restarts its work
        // together with the activity.
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // activity 暂停时同时暂停地图控件
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // activity 恢复时同时恢复地图控件
        mapView.onResume();
    }

    @Override
    public void onTitleBarListener(View v) {
        // Only the left title bar button is handled; it goes back through BaseActivity's
        // onBackPressed.
        switch (v.getId()){
            case R.id.titlebar_left:
                onBackPressed();
                break;
        }
    }
}
