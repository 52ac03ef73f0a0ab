/*
 * Subclass of DownOrder1Activity that sets app, runs afterInject before the base onCreate, and
 * binds the order form views and their two click targets. While injection and the base onCreate
 * run, this instance's notifier is the current one. The previous notifier is restored before
 * setContentView, which fires the notifier. onViewChanged then looks up the views, routes clicks
 * on the region text and the submit button to onClick, and calls afterViews. afterInject can read
 * the intent, but views are bound only after the layout is set.
 */
package com.peltania.peltania.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;
import com.peltania.peltania.view.TitleBarView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DownOrder1Activity_ extends DownOrder1Activity
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        setContentView(R.layout.activity_down_order1);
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
        // The SDK check matters only on levels below 5, where the first back press is routed to
        // onBackPressed. The event is also passed to the base handler.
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
        placeText = ((TextView) finder.findViewById(R.id.order_place_text));
        mealText = ((TextView) finder.findViewById(R.id.order_meal_text));
        detailPlaceText = ((EditText) finder.findViewById(R.id.order_detailplace_text));
        roomStyleGroup = ((RadioGroup) finder.findViewById(R.id.order_room_style_rgs));
        nameText = ((EditText) finder.findViewById(R.id.order_name_text));
        phoneText = ((EditText) finder.findViewById(R.id.order_phone_text));
        titleBar = ((TitleBarView) finder.findViewById(R.id.commond_titlebar));
        orderLayout = ((LinearLayout) finder.findViewById(R.id.order_layout));
        // The region text is a bound field, so its null check reuses placeText. The submit button
        // has no field and is looked up only to attach its listener.
        if (placeText!= null) {
            placeText.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    DownOrder1Activity_.this.onClick(view);
                }

            }
            );
        }
        View view_register2_next = finder.findViewById(R.id.register2_next);
        if (view_register2_next!= null) {
            view_register2_next.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    DownOrder1Activity_.this.onClick(view);
                }

            }
            );
        }
        // Comes after every field and listener is in place, so any view setup it reaches can read
        // them.
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
}
