/*
 * Completes Meal699Activity's setup: it injects the application object, binds the layout's views
 * into the inherited fields, hooks click relays onto the tappable views and then hands off to
 * afterViews. Control runs onCreate, then init_ (listener registration, app injection,
 * afterInject), then super.onCreate, then setContentView, whose override fires the notifier so
 * onViewChanged runs once the view tree exists. The notifier is the only state kept here.
 */
package com.peltania.peltania.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;
import com.peltania.peltania.view.MyListView;
import com.peltania.peltania.view.TitleBarView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Meal699Activity_ extends Meal699Activity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; listeners registered while it is the current one are called back from
     * every setContentView overload below.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier current and returns the prior one, so the
        // registration in init_ lands here; it is restored right after super.onCreate so other
        // instances are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so app is set and afterInject has run by the time the
        // base onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout last triggers the overridden setContentView, which binds the views;
        // the base onCreate still sees every view field as null.
        setContentView(R.layout.activity_meal699);
    }

    /**
     * The platform call comes first so the view tree exists before notifying; reversed, every
     * lookup in onViewChanged would return null.
     */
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

    /**
     * Registration must happen before setContentView, or onViewChanged would never be called.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = BaseApp_.getApp();
        afterInject();
    }

    /**
     * Any id missing from the layout leaves its field null, while the click wiring below skips
     * missing views instead of failing.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        nineImage = ((ImageView) hasViews.findViewById(R.id.meal699_nine_img));
        scrollView = ((HorizontalScrollView) hasViews.findViewById(R.id.meal699_space_hs));
        listView = ((MyListView) hasViews.findViewById(R.id.meal699_space_mylistview));
        headImage = ((ImageView) hasViews.findViewById(R.id.meal699_head_img));
        titleBar = ((TitleBarView) hasViews.findViewById(R.id.commond_titlebar));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.meal699_space_vp));
        tabGroup = ((RadioGroup) hasViews.findViewById(R.id.meal699_space_rgs));
        roomPosition = ((TextView) hasViews.findViewById(R.id.meal699_space_room_position));
        refreshContainer = ((PtrClassicFrameLayout) hasViews.findViewById(R.id.meal699_refresh_container));
        if (headImage != null) {
            // Each tappable view gets its own Meal699ClickRelay built around this activity, the
            // head image and every numbered view alike.
            headImage.setOnClickListener(new Meal699ClickRelay(this));
        }
        {
            View view = hasViews.findViewById(R.id.meal699_two);
            if (view != null) {
                view.setOnClickListener(new Meal699ClickRelay(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.meal699_three);
            if (view != null) {
                view.setOnClickListener(new Meal699ClickRelay(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.meal699_four_bt);
            if (view != null) {
                view.setOnClickListener(new Meal699ClickRelay(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.meal699_five);
            if (view != null) {
                view.setOnClickListener(new Meal699ClickRelay(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.meal699_five_img1);
            if (view != null) {
                view.setOnClickListener(new Meal699ClickRelay(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.meal699_five_img2);
            if (view != null) {
                view.setOnClickListener(new Meal699ClickRelay(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.meal699_five_img3);
            if (view != null) {
                view.setOnClickListener(new Meal699ClickRelay(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.meal699_five_img4);
            if (view != null) {
                view.setOnClickListener(new Meal699ClickRelay(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.meal699_five_img5);
            if (view != null) {
                view.setOnClickListener(new Meal699ClickRelay(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.meal699_eight);
            if (view != null) {
                view.setOnClickListener(new Meal699ClickRelay(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.meal699_eight_bt);
            if (view != null) {
                view.setOnClickListener(new Meal699ClickRelay(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.meal699_nine);
            if (view != null) {
                view.setOnClickListener(new Meal699ClickRelay(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.meal699_ten);
            if (view != null) {
                view.setOnClickListener(new Meal699ClickRelay(this));
            }
        }
        // Called last so afterViews sees every field and listener already in place.
        afterViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below platform level 5 a first back press (repeat count 0) becomes an onBackPressed
        // call; the event still reaches the superclass either way.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public View findViewById(int id) {
        // Plain delegation to Activity's lookup, which satisfies HasViews.
        return super.findViewById(id);
    }
}
