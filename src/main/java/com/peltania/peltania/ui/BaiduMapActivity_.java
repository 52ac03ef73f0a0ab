/*
 * Annotation-framework subclass of BaiduMapActivity. onCreate injects the application, and setting
 * the layout triggers onViewChanged. That binds the title bar and map view, attaches the
 * navigation button's click listener and then runs afterViews.
 */
package com.peltania.peltania.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.MapView;
import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;
import com.peltania.peltania.view.TitleBarView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BaiduMapActivity_ extends BaiduMapActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = BaseApp_.getApp();
        afterInject();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBar = ((TitleBarView) hasViews.findViewById(R.id.commond_titlebar));
        // mapView must be bound before afterViews, since setupViews calls mapView.getMap().
        mapView = ((MapView) hasViews.findViewById(R.id.map_view));
        View view = hasViews.findViewById(R.id.navigation_start_btn);
        // The null check lets a layout without the navigation button still load; in that case no
        // click listener is attached.
        if (view != null) {
            view.setOnClickListener(new BaiduMapClickListener(this));
        }

        afterViews();
    }


    @Override
    public void onCreate(Bundle bundle) {
        // The notifier is swapped in so that init registers this activity on it, and it is
        // restored after super.onCreate so the previous notifier is kept.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Loading the layout last fires notifyViewChanged, so the views exist before setupViews
        // runs.
        setContentView(R.layout.activity_baidu_map);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, a first back press calls onBackPressed, and super still receives the event.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
}
