/*
 * Subclass that wires up StartActivity's views and is the class other screens launch. onCreate
 * installs its own view-change notifier while init_ and super.onCreate run, then restores the
 * previous one and sets the layout. Every setContentView variant notifies that notifier, so
 * onViewChanged runs once the layout is in place. There it attaches a StartClickListener to the
 * login and register buttons.
 */
package com.peltania.peltania.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.peltania.peltania.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StartActivity_ extends StartActivity
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap wraps init_ and super.onCreate, so the listener registered there attaches to
        // this activity's notifier. Restoring afterwards leaves the static notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the restore; the overridden setContentView uses the instance
        // notifier, so onViewChanged still fires.
        setContentView(R.layout.activity_start);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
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
    public void onViewChanged(HasViews hasViews) {
        View view_start_login = hasViews.findViewById(R.id.start_login);
        // The null checks let the same wiring run against a layout that lacks either button.
        if (view_start_login!= null) {
            view_start_login.setOnClickListener(new StartClickListener(this));
        }
        View view_start_register = hasViews.findViewById(R.id.start_register);
        if (view_start_register!= null) {
            view_start_register.setOnClickListener(new StartClickListener(this));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK 5, where onBackPressed is not dispatched by the framework, is the back
        // key routed to it by hand; newer versions call it themselves.
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
}
