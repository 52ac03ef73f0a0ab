/*
 * Subclass that binds GuideActivity's pager and radio buttons. onCreate swaps in this instance's
 * notifier and registers on it, runs the parent onCreate (which adds the status-bar flag),
 * restores the old notifier and only then sets the layout. That setContentView triggers
 * onViewChanged, which assigns the five view fields and calls onViewsReady, so initPages always
 * sees bound views. No app injection or afterInject step runs here, because GuideActivity has
 * neither.
 */
package com.peltania.peltania.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.peltania.peltania.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuideActivity_
    extends GuideActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with the current notifier, so the swap must happen first; the previous
        // one is restored after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_guide);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload rebinds the view fields from the new content.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is not routed to onBackPressed, so it is done here for
        // the first, non-repeated event only.
        if ((SdkVersionHelper.getSdkInt() < 5)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                {
                    if ((event.getRepeatCount() == 0)) {
                        onBackPressed();
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event) ;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rb2 = ((RadioButton) hasViews.findViewById(R.id.guide_rb2));
        rb1 = ((RadioButton) hasViews.findViewById(R.id.guide_rb1));
        rb3 = ((RadioButton) hasViews.findViewById(R.id.guide_rb3));
        rb4 = ((RadioButton) hasViews.findViewById(R.id.guide_rb4));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.guide_vp));
        // Called only after all five fields are assigned; a missing id leaves its field null and
        // initPages would fail on it.
        onViewsReady();
    }

    @Override
    public View findViewById(int id) {
        // Plain delegation that satisfies HasViews.
        return super.findViewById(id);
    }
}
