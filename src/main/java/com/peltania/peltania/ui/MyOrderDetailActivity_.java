/*
 * Binds the order detail screen's views and click handlers onto MyOrderDetailActivity and sets the
 * order in which its setup runs. onCreate makes this instance's notifier current, registers the
 * activity, injects the application object and calls afterInject. It then restores the previous
 * notifier after super.onCreate. Inflating activity_myorder_detail through any setContentView
 * overload fires notifyViewChanged, which runs onViewChanged to look up every view field, attach
 * click relays and finally call afterViews, so view fields are only usable after setContentView
 * returns.
 */
package com.peltania.peltania.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;
import com.peltania.peltania.view.TitleBarView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyOrderDetailActivity_ extends MyOrderDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; it only collects listeners registered while it is the current one, so
     * its notifications reach this activity alone.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public MyOrderDetailActivity_()
    {
    }

    private void initInjection(Bundle bundle)
    {
        // Registers with whichever notifier is current, which onCreate has just made injector;
        // called at any other time it would attach to a different notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fetched before afterInject so that hooks running from afterInject can already use app.
        app = BaseApp_.getApp();
        afterInject();
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // Each lookup is cast to the field's declared type: an id missing from the layout leaves
        // the field null, while a view of another type throws ClassCastException.
        beginDateView = (TextView)hasViews.findViewById(R.id.tv_beginDate);
        measureFeeView = (TextView)hasViews.findViewById(R.id.measure_fee_tv);
        roomImageView = (ImageView)hasViews.findViewById(R.id.iv_imageview);
        fitmentArea = (TextView)hasViews.findViewById(R.id.fitmentarea);
        refreshContainer = (PtrClassicFrameLayout)hasViews.findViewById(R.id.myorder_detail_refresh_container);
        measureFeeBtn = (TextView)hasViews.findViewById(R.id.measure_fee_btn);
        payResultLayout = (LinearLayout)hasViews.findViewById(R.id.pay_result);
        measureFeeStateView = (TextView)hasViews.findViewById(R.id.measure_fee_state_tv);
        signTotal = (TextView)hasViews.findViewById(R.id.signImgUrl_total);
        statusIcon = (ImageView)hasViews.findViewById(R.id.icon_statusDesc);
        signImage = (ImageView)hasViews.findViewById(R.id.signImgUrl);
        totalFeeView = (TextView)hasViews.findViewById(R.id.total_fee_tv);
        designPhoneView = (TextView)hasViews.findViewById(R.id.tv_designteacherphone);
        statusDescView = (TextView)hasViews.findViewById(R.id.tv_statusDesc);
        designLayout = (LinearLayout)hasViews.findViewById(R.id.design_layout);
        superNameView = (TextView)hasViews.findViewById(R.id.tv_superName);
        captainPhoneView = (TextView)hasViews.findViewById(R.id.tv_captainPhone);
        lookContractBtn = (TextView)hasViews.findViewById(R.id.look_contract_btn);
        projectMemberLayout = (LinearLayout)hasViews.findViewById(R.id.project_member_layout);
        createTimeView = (TextView)hasViews.findViewById(R.id.tv_createTime);
        phoneView = (TextView)hasViews.findViewById(R.id.tv_phone);
        designNameView = (TextView)hasViews.findViewById(R.id.tv_designname);
        contactView = (TextView)hasViews.findViewById(R.id.tv_constact);
        orderNoView = (TextView)hasViews.findViewById(R.id.tv_orderNo);
        superPhoneView = (TextView)hasViews.findViewById(R.id.tv_superPhone);
        houseType = (TextView)hasViews.findViewById(R.id.tv_housetype);
        fitProgressBtn = (TextView)hasViews.findViewById(R.id.bt_fitprogress);
        captainNameView = (TextView)hasViews.findViewById(R.id.tv_captainName);
        detailContent = (LinearLayout)hasViews.findViewById(R.id.order_detail_content);
        areaDescView = (TextView)hasViews.findViewById(R.id.tv_areaDesc);
        orderMessageEnd = (LinearLayout)hasViews.findViewById(R.id.order_message_end);
        titleBar = (TitleBarView)hasViews.findViewById(R.id.commond_titlebar);
        roomNewOldView = (TextView)hasViews.findViewById(R.id.tv_roomNewOld);
        // The copy label and the three phone icons have no fields, so they are looked up only to
        // attach a relay and then dropped.
        View view = hasViews.findViewById(R.id.tv_copy);
        if(view != null)
            view.setOnClickListener(new OrderDetailClickRelay(this));
        view = hasViews.findViewById(R.id.img_designteacherphone);
        if(view != null)
            view.setOnClickListener(new OrderDetailClickRelay(this));
        view = hasViews.findViewById(R.id.img_captainPhone);
        if(view != null)
            view.setOnClickListener(new OrderDetailClickRelay(this));
        view = hasViews.findViewById(R.id.img_superPhone);
        if(view != null)
            view.setOnClickListener(new OrderDetailClickRelay(this));
        // Each clickable view gets its own OrderDetailClickRelay bound to this activity, and a
        // null view is skipped without error.
        if(signImage != null)
            signImage.setOnClickListener(new OrderDetailClickRelay(this));
        if(measureFeeBtn != null)
            measureFeeBtn.setOnClickListener(new OrderDetailClickRelay(this));
        if(lookContractBtn != null)
            lookContractBtn.setOnClickListener(new OrderDetailClickRelay(this));
        if(fitProgressBtn != null)
            fitProgressBtn.setOnClickListener(new OrderDetailClickRelay(this));
        // Runs only after every field above is assigned, so afterViews can rely on the bound
        // views.
        afterViews();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The swap must come before initInjection so the registration lands on injector; the old
        // notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation comes after super.onCreate, so the base onCreate runs before any view field is
        // bound.
        setContentView(R.layout.activity_myorder_detail);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Below API 5 the platform does not route Back to onBackPressed, so the first non-repeated
        // Back press is forwarded by hand; the event still goes on to super.onKeyDown.
        if(SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Every content change re-runs onViewChanged, which rebinds all fields, re-attaches the
        // relays and calls afterViews again.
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
        // Plain delegation to Activity that fulfils HasViews.
        return super.findViewById(id);
    }
}
