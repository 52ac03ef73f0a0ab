/*
 * Completes MealActivity's setup. onCreate makes its notifier current, and init_ registers for
 * view-change callbacks and runs afterInject before the base onCreate. Inflating the layout then
 * makes the overridden setContentView fire onViewChanged, which binds the title bar, list and
 * refresh container before calling afterViews. No application object is injected, since
 * MealActivity declares none.
 */
package com.peltania.peltania.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.peltania.peltania.R;
import com.peltania.peltania.view.TitleBarView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MealActivity_ extends MealActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is current only during init_ and super.onCreate; the previous one is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // afterInject has already run, so title and style are read from the Intent before
        // onViewChanged binds the views.
        setContentView(R.layout.activity_meal);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Super first so the views exist, then notify; the same order holds in all three
        // overloads.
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

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        afterInject();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The title bar is found by commond_titlebar, not by a name derived from the field.
        titleBar = ((TitleBarView) hasViews.findViewById(R.id.commond_titlebar));
        listView = ((ListView) hasViews.findViewById(R.id.meal_listview));
        refreshContainer = ((PtrClassicFrameLayout) hasViews.findViewById(R.id.meal_refresh_container));
        // afterViews runs only after all three fields are assigned.
        afterViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below platform level 5 a first back press is routed to onBackPressed; the event still
        // reaches the superclass.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public View findViewById(int id) {
        // Plain delegation that satisfies HasViews.
        return super.findViewById(id);
    }
}
