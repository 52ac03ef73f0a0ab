// Stand-in for the Baidu map controller: keeps the markers as tappable icons on the stand-in MapView.
package com.baidu.mapapi.map;

import android.widget.ImageView;

public class BaiduMap {
    private final MapView mapView;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addOverlay(OverlayOptions options) {
        // Any overlay other than a marker fails this cast, while Baidu's map also draws lines,
        // polygons and text.
        MarkerOptions markerOptions = (MarkerOptions) options;
        final Marker marker = new Marker(markerOptions.position);
        ImageView icon = new ImageView(mapView.getContext());
        icon.setImageResource(markerOptions.icon.resourceId);
        icon.setOnClickListener(v -> {
            if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
        });
        mapView.addMarkerView(icon);
        return marker;
    }

    public void setMapStatus(MapStatusUpdate update) {
        // the stand-in draws no map, so there is no camera to move
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        mapView.showInfoView(infoWindow.view, infoWindow.yOffset);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
