// Stand-in for the Baidu MapView: no map is drawn, only a plain background with the added marker icons and the
// info window stacked in its centre, so they are visible and can be tapped.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final LinearLayout overlays;
    private View infoView;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE6E2D6);
        overlays = new LinearLayout(context);
        overlays.setOrientation(LinearLayout.VERTICAL);
        overlays.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(overlays, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public BaiduMap getMap() {
        return map;
    }

    void addMarkerView(View view) {
        overlays.addView(view);
    }

    void showInfoView(View view, int yOffset) {
        overlays.removeView(infoView);
        infoView = view;
        view.setTranslationY(yOffset);
        overlays.addView(view, 0);
    }

    /**
     * Empty, as nothing is drawn here, while Baidu's MapView pauses, resumes and frees its map
     * rendering in these calls.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
