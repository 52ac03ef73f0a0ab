/*
 * Binds the settings screen's view fields and click handlers into the superclass once its layout
 * is set. onCreate puts this instance's notifier in place, runs initInjection (registering this
 * activity as a listener, setting app and calling afterInject), restores the previous notifier,
 * then sets the layout. Each setContentView overload fires the notifier, which calls onViewChanged
 * to look up views, attach click listeners and finally call afterViews.
 */
package com.peltania.peltania.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;
import com.peltania.peltania.view.TitleBarView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MySetActivity_ extends MySetActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Fired after every setContentView; the listener registered on it in initInjection is this
     * activity, so firing it runs onViewChanged.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public MySetActivity_()
    {
    }

    private void initInjection(Bundle bundle)
    {
        // Registers with whichever notifier is current, which is injector only while onCreate has
        // it swapped in.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = BaseApp_.getApp();
        afterInject();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // Any lookup returns null if the layout lacks that id, so the checks below skip attaching
        // listeners to absent views.
        titleBar = (TitleBarView)hasViews.findViewById(R.id.commond_titlebar);
        pushSwitch = (CheckBox)hasViews.findViewById(R.id.on_off_box);
        updateText = (TextView)hasViews.findViewById(R.id.examine_update_tv);
        updateImage = (ImageView)hasViews.findViewById(R.id.examine_update_img);
        logoutButton = (TextView)hasViews.findViewById(R.id.exit_login_btn);
        cacheSizeText = (TextView)hasViews.findViewById(R.id.eliminate_cache_tv);
        // Each clickable view gets its own MySetClickListener bound to this activity.
        if(pushSwitch != null)
            pushSwitch.setOnClickListener(new MySetClickListener(this));
        View view = hasViews.findViewById(R.id.eliminate_cache_layout);
        if(view != null)
            view.setOnClickListener(new MySetClickListener(this));
        view = hasViews.findViewById(R.id.examine_update_layout);
        if(view != null)
            view.setOnClickListener(new MySetClickListener(this));
        view = hasViews.findViewById(R.id.idea_feedback_layout);
        if(view != null)
            view.setOnClickListener(new MySetClickListener(this));
        view = hasViews.findViewById(R.id.serve_clause_layout);
        if(view != null)
            view.setOnClickListener(new MySetClickListener(this));
        view = hasViews.findViewById(R.id.about_we_layout);
        if(view != null)
            view.setOnClickListener(new MySetClickListener(this));
        if(logoutButton != null)
            logoutButton.setOnClickListener(new MySetClickListener(this));
        // Called only after every field above is assigned, so afterViews can rely on them.
        afterViews();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Keeps the prior notifier so it can be put back once injection and super.onCreate are
        // done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored, and triggers onViewChanged through the override
        // below.
        setContentView(R.layout.activity_my_set);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Below API level 5 the platform does not call onBackPressed itself, so the first back
        // press (repeat count 0) calls it here; the event still goes on to super.
        if(SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Notifies after inflation so the listener's findViewById calls can find the new views.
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
