/*
 * Subclass of DownOrder2Activity that sets app, runs afterInject so orderNo is read before the
 * base onCreate, and binds the title bar and the finish button. The notifier is swapped in for
 * injection and the base onCreate, then restored. setContentView fires it, so onViewChanged binds
 * the views, sends finish_back clicks to onClick and calls afterViews.
 */
package com.peltania.peltania.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;
import com.peltania.peltania.view.TitleBarView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DownOrder2Activity_ extends DownOrder2Activity
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        setContentView(R.layout.activity_down_order2);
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
        // On SDK levels below 5 the first back press reaches the override that returns to the main
        // screen. The event still goes to the base handler.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initInjections(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = BaseApp_.getApp();
        afterInject();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        titleBar = ((TitleBarView) finder.findViewById(R.id.commond_titlebar));
        View view_finish_back = finder.findViewById(R.id.finish_back);
        // If the layout has no finish_back view, the only way off this screen is the back key.
        if (view_finish_back!= null) {
            view_finish_back.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    DownOrder2Activity_.this.onClick(view);
                }

            }
            );
        }
        // Runs after titleBar is bound, so any code it reaches can use the field.
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
}
