/*
 * Subclass of Reservation1Activity that binds it to its layout at runtime. onCreate installs a
 * private view notifier, fills app and runs afterInject, runs the parent's onCreate, and then sets
 * the reservation layout. Each setContentView call fires the notifier, and onViewChanged then
 * looks up the name, phone, place, banner and title views by id, attaches click relays and calls
 * afterViews. The order matters because afterViews must run only after every field has been
 * filled.
 */
package com.peltania.peltania.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;
import com.peltania.peltania.view.TitleBarView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Reservation1Activity_
    extends Reservation1Activity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance. onCreate makes it the current notifier while init_ registers the
     * listener, and every setContentView overload fires it afterwards.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    private void init_(Bundle bundle) {
        // Registers this activity on whichever notifier is current, which onCreate has just set to
        // viewNotifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // app is filled before afterInject runs, so afterInject can already use it.
        app = BaseApp_.getInstance();
        afterInject();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is cast from a lookup in the freshly set content. An id that is absent from
        // the layout leaves its field null.
        nameText = ((EditText) hasViews.findViewById(R.id.reservation_name_text));
        phoneText = ((EditText) hasViews.findViewById(R.id.reservation_phone_text));
        layout = ((LinearLayout) hasViews.findViewById(R.id.reservation_layout));
        bannerImage = ((ImageView) hasViews.findViewById(R.id.reservation_banner_img));
        titleBar = ((TitleBarView) hasViews.findViewById(R.id.commond_titlebar));
        placeText = ((TextView) hasViews.findViewById(R.id.reservation_place_text));
        {
            // A listener is attached only to a view that was found, so a layout without the place
            // text or the next button gets no handler for it.
            if (placeText != null) {
                placeText.setOnClickListener(new Reservation1ClickRelay(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.register2_next);
            if (view != null) {
                view.setOnClickListener(new Reservation1ClickRelay(this));
            }
        }
        // Runs last, so anything reached from afterViews sees every field and listener in place.
        afterViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier and keeps the previous one, so it can be put back once
        // super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Still reaches onViewChanged after the old notifier is restored, because every
        // setContentView overload fires viewNotifier directly.
        setContentView(R.layout.activity_reservation1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the framework does not route the back key to onBackPressed, so the
        // first, non-repeated press is routed there here. The key still goes on to super.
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
        // Plain delegation, so the activity itself serves as the HasViews source passed to
        // onViewChanged.
        return super.findViewById(id);
    }
}
