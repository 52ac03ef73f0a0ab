/*
 * Subclass that wires HeadIconActivity to its annotations. In onCreate it injects app and runs
 * afterInject before super.onCreate, and then sets the layout. Each setContentView overload fires
 * onViewChanged, which binds titleBar and headIconView, hooks the select button to
 * HeadIconClickListener and finally calls afterViews. Because of this order, the fields are null
 * until the layout has been set.
 */
package com.peltania.peltania.imagepicker;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;
import com.peltania.peltania.view.TitleBarView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HeadIconActivity_ extends HeadIconActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = BaseApp_.getApp();
        afterInject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier, so that the registration in init_ goes to it. The
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set only after the notifier is restored; the overridden setContentView then triggers
        // onViewChanged.
        setContentView(R.layout.activity_head_icon);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5, a first (non-repeated) back press is routed to onBackPressed; the key still
        // goes on to super.onKeyDown.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBar = ((TitleBarView) hasViews.findViewById(R.id.commond_titlebar));
        headIconView = ((ImageView) hasViews.findViewById(R.id.upload_head_icon));
        View view_upload_select_btn = hasViews.findViewById(R.id.upload_select_btn);
        // A layout without the button leaves the screen with no select handler, and no error is
        // raised.
        if (view_upload_select_btn!= null) {
            view_upload_select_btn.setOnClickListener(new HeadIconClickListener(this));
        }
        // Runs only after every field above has been assigned.
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
}
