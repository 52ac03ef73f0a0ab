/*
 * Completes MyChangePasswordActivity's setup. onCreate makes its notifier current, and init_
 * registers for view-change callbacks, injects the application through BaseApp_.getApp() and runs
 * afterInject before the base onCreate. Inflating the layout fires onViewChanged, which binds the
 * three password fields, the container and the title bar, attaches ChangePasswordClickRelay to the
 * confirm button and then calls afterViews.
 */
package com.peltania.peltania.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;
import com.peltania.peltania.view.TitleBarView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyChangePasswordActivity_ extends MyChangePasswordActivity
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
        // Inflating here is what triggers onViewChanged through the overridden setContentView.
        setContentView(R.layout.activity_my_amend_password);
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
        // app must be set before any confirm click, which reads app.userId and app.sid.
        app = BaseApp_.getApp();
        afterInject();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        oldPasswordEdit = ((EditText) hasViews.findViewById(R.id.old_password_text));
        newPasswordEdit = ((EditText) hasViews.findViewById(R.id.new_password_text));
        layout = ((LinearLayout) hasViews.findViewById(R.id.amend_password_layout));
        titleBar = ((TitleBarView) hasViews.findViewById(R.id.commond_titlebar));
        confirmPasswordEdit = ((EditText) hasViews.findViewById(R.id.new_password_again_text));
        {
            // The confirm button has no field; it is looked up only to attach the relay and is
            // skipped if absent.
            View view = hasViews.findViewById(R.id.password_confirm);
            if (view!= null) {
                view.setOnClickListener(new ChangePasswordClickRelay(this));
            }
        }
        // afterViews runs after all five fields and the confirm listener are set.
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
