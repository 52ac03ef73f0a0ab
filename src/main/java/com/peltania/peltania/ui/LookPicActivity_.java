/*
 * Subclass of LookPicActivity that does its injection and view binding. onCreate sets the app,
 * runs afterInject and then sets the activity_look_pic layout. Each setContentView variant fires
 * the instance notifier, so onViewChanged binds the text views and pager, attaches the click
 * listeners and calls afterViews. The notifier is swapped in only while init_ and super.onCreate
 * run.
 */
package com.peltania.peltania.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LookPicActivity_ extends LookPicActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in init_; the setContentView overrides call notifyViewChanged
     * on it, which is what triggers onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public LookPicActivity_() {
    }

    private void init_(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = BaseApp_.getApp();
        afterInject();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        totalTv = (TextView) hasViews.findViewById(R.id.look_picture_total_tv);
        accountTv = (TextView) hasViews.findViewById(R.id.look_picture_account_tv);
        titleTv = (TextView) hasViews.findViewById(R.id.look_picture_title_tv);
        picViewPager = (ViewPager) hasViews.findViewById(R.id.look_picture_vp);
        View returnIcon = hasViews.findViewById(R.id.return_icon);
        // The null checks let a layout without the return icon or the reservation button still
        // bind; each view that is found gets its own LookPicClickListener for this activity.
        if (returnIcon != null) {
            returnIcon.setOnClickListener(new LookPicClickListener(this));
        }
        View reservationButton = hasViews.findViewById(R.id.look_picture_reservation_btn);
        if (reservationButton != null) {
            reservationButton.setOnClickListener(new LookPicClickListener(this));
        }
        // Runs last so that afterViews sees every field above already assigned.
        afterViews();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // init_ registers on whichever notifier is current, so this instance's notifier is
        // installed first; the previous one is restored before setContentView fires the instance
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_look_pic);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the framework does not call onBackPressed, so a first, non-repeated back key
        // is routed to it here; the key still goes on to super.
        if(SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
}
