/*
 * Wires MyOrderListActivity to its layout through the AndroidAnnotations view-change notifier.
 * onCreate makes this instance's notifier current, registers the activity, injects the application
 * object and runs afterInject. It then restores the old notifier after super.onCreate and inflates
 * activity_my_order_list. That inflation calls onViewChanged, which binds the list, title bar,
 * refresh container and empty-state text before afterViews.
 */
package com.peltania.peltania.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;
import com.peltania.peltania.view.TitleBarView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyOrderListActivity_ extends MyOrderListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Only this activity registers on it, so its notifications never reach other components.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public MyOrderListActivity_()
    {
    }

    private void initInjection(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before afterInject so the subclass hooks see a non-null app.
        app = BaseApp_.getApp();
        afterInject();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // No click listeners are bound here; title bar taps reach onTitleBarListener through the
        // setTitleBarListener call in setupViews.
        listView = (ListView)hasViews.findViewById(R.id.my_order_listview);
        titleBar = (TitleBarView)hasViews.findViewById(R.id.commond_titlebar);
        refreshLayout = (PtrClassicFrameLayout)hasViews.findViewById(R.id.myorder_list_refresh_container);
        emptyText = (TextView)hasViews.findViewById(R.id.tv_noorder);
        afterViews();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The swap brackets initInjection and super.onCreate so the registration lands on injector
        // and not on another notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_my_order_list);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Forwards the first Back press to onBackPressed on platforms below API 5, which do not
        // make that callback themselves.
        if(SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Each overload notifies again, so any later content change rebinds every field.
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
}
