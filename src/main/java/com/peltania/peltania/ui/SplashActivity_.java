/*
 * Subclass of SplashActivity that binds it to its layout. onCreate makes its own notifier current
 * while init_ registers the listener and fills app, runs the parent's onCreate and then sets the
 * splash layout. That fires onViewChanged, which binds the image and layout fields, gives the skip
 * layout and the action picture click listeners and then calls onViewsReady to start the timer and
 * location updates.
 */
package com.peltania.peltania.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashActivity_
    extends SplashActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired by each setContentView overload, so onViewChanged, and with it onViewsReady, runs once
     * per content change.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    private void init_(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Unlike the BaseActivity subclasses, init_ only fills app and calls no after-inject hook.
        app = BaseApp_.getInstance();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields stay null when an id is missing from the layout.
        splashImg = ((ImageView) hasViews.findViewById(R.id.splash_img));
        actionPic = ((ImageView) hasViews.findViewById(R.id.splash_action_pic));
        aheadLayout = ((LinearLayout) hasViews.findViewById(R.id.splash_ahead_layout));
        {
            // Each listener is attached only to a view that was found.
            if (aheadLayout != null) {
                aheadLayout.setOnClickListener(new SplashClickListener(this));
            }
        }
        {
            if (actionPic != null) {
                actionPic.setOnClickListener(new SplashClickListener(this));
            }
        }
        // Runs after the fields and listeners are set, because the timer setup reads actionPic
        // directly.
        onViewsReady();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the parent's onCreate has set the window flag and the statistics options, and
        // fires onViewChanged through viewNotifier.
        setContentView(R.layout.activity_splash);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On API levels below 5 a first back press is routed to onBackPressed here before super
        // sees the key.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
}
