/*
 * A marker click handler for BaiduMapActivity: it inflates map_pop_layout and shows it as an info
 * window anchored at the tapped marker's position.
 */
package com.peltania.peltania.ui;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.peltania.peltania.R;

/**
 * 点击标注时在其位置弹出信息窗口
 */
class MapMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final BaiduMapActivity activity;

    MapMarkerClickListener(BaiduMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // 从View中构建出覆盖物
        View view_dialog = activity.getLayoutInflater().inflate(
                R.layout.map_pop_layout, null);

        // The third argument is the vertical offset, relative to the marker position, that
        // InfoWindow applies when placing the view.
        InfoWindow infoWindow = new InfoWindow(view_dialog, marker.getPosition(), -40);

        // 使信息窗口显示在自定义的覆盖物处
        activity.baiduMap.showInfoWindow(infoWindow);

        // Returning false reports the click as not consumed, so the map's default marker handling
        // still runs.
        return false;
    }
};
