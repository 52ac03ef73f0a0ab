/*
 * Subclass of DetailFitPicActivity that supplies its app reference and binds its views and clicks.
 * onCreate runs initInjections before the base onCreate, so app is set and afterInject has run by
 * then, and this instance's OnViewChangedNotifier is the current one while that happens.
 * setContentView then inflates the layout and fires the notifier. The notifier calls
 * onViewChanged, which looks up the pager, texts, frame, scroll view, list and title bar, hooks
 * the two click targets and finally calls afterViews. The view fields are usable only after that
 * point.
 */
package com.peltania.peltania.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;
import com.peltania.peltania.view.MyListView;
import com.peltania.peltania.view.TitleBarView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailFitPicActivity_ extends DetailFitPicActivity
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations made in initInjections go to the notifier installed here. The previous
        // notifier is put back after super.onCreate, so later registrations from other screens are
        // not redirected to this one.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // This runs after the restore. Each of the three setContentView overloads ends in
        // notifyViewChanged, so a later layout change rebinds every field.
        setContentView(R.layout.activity_detailfitmentpic);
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
        // Only on SDK levels below 5 is the first back press routed to onBackPressed here. The key
        // is passed on to the base handler in every case.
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
        positionText = ((TextView) finder.findViewById(R.id.tv_picposition));
        totalText = ((TextView) finder.findViewById(R.id.tv_pic_total));
        frameLayout = ((FrameLayout) finder.findViewById(R.id.frame_layout));
        accountText = ((TextView) finder.findViewById(R.id.tv_pic_account));
        viewPager = ((ViewPager) finder.findViewById(R.id.vp_fitmentpic));
        styleText = ((TextView) finder.findViewById(R.id.tv_style));
        scrollView = ((ScrollView) finder.findViewById(R.id.detail_pic_scrollview));
        materialsPositionText = ((TextView) finder.findViewById(R.id.materials_position));
        pickListView = ((MyListView) finder.findViewById(R.id.pic_my_listview));
        titleBar = ((TitleBarView) finder.findViewById(R.id.commond_titlebar));
        View view_iv_back = finder.findViewById(R.id.iv_back);
        // A layout without this id gets no listener instead of failing.
        if (view_iv_back!= null) {
            view_iv_back.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    DetailFitPicActivity_.this.onClick(view);
                }

            }
            );
        }
        View view_tv_applyfit = finder.findViewById(R.id.tv_applyfit);
        if (view_tv_applyfit!= null) {
            view_tv_applyfit.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    DetailFitPicActivity_.this.onClick(view);
                }

            }
            );
        }
        // Runs only after all fields and listeners are set, so afterViews can use any of them.
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
}
