/*
 * Attaches OrderDetailPicActivity to activity_order_detail_pic through the AndroidAnnotations
 * notifier. onCreate makes this instance's notifier current, registers the activity and calls
 * afterInject, which reads the intent extras. It then runs super.onCreate for the status bar
 * setup, restores the old notifier and inflates the layout. Inflation triggers onViewChanged,
 * which binds the pager, the counter views and the back button before afterViews.
 */
package com.peltania.peltania.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltania.peltania.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderDetailPicActivity_ extends OrderDetailPicActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public OrderDetailPicActivity_()
    {
    }

    private void initInjection(Bundle bundle)
    {
        // No application object is injected here; the only steps are registration and then
        // afterInject.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        afterInject();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        accountText = (TextView)hasViews.findViewById(R.id.tv_pic_account);
        viewPager = (ViewPager)hasViews.findViewById(R.id.order_view_pager);
        totalText = (TextView)hasViews.findViewById(R.id.tv_pic_total);
        // The back icon has no field; it is looked up only to attach an OrderDetailClickListener
        // bound to this activity, and is skipped if absent.
        View view = hasViews.findViewById(R.id.iv_back);
        if(view != null)
            view.setOnClickListener(new OrderDetailClickListener(this));
        afterViews();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(bundle);
        // The parent onCreate sets up the status bar before any layout exists.
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here fires onViewChanged through the setContentView override below.
        setContentView(R.layout.activity_order_detail_pic);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Routes the first Back press to onBackPressed on platforms below API 5.
        if(SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // This notification is what assigns the view fields; without it they would stay null.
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
