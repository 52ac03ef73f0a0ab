/*
 * Subclass of Register2Activity that wires up what its annotations declare. It injects BaseApp,
 * calls afterInject, and once a layout is set it assigns each view field by id and attaches click
 * listeners. onCreate installs this instance's OnViewChangedNotifier while the superclass is
 * created, then restores the previous one and sets the layout. Every setContentView overload
 * notifies this activity, and onViewChanged then fills the fields and calls afterViews.
 */
package com.peltania.peltania.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Register2Activity_ extends Register2Activity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier lifecycleHolder_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just made
        // lifecycleHolder_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = BaseApp_.getApp();
        // This runs before super.onCreate and before any view exists, so afterInject can read the
        // Intent and app but not the view fields.
        afterInject();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        finishButton = ((TextView) hasViews.findViewById(R.id.register2_finish));
        passwordAgainText = ((EditText) hasViews.findViewById(R.id.register2_password_again_text));
        passwordText = ((EditText) hasViews.findViewById(R.id.register2_password_text));
        layout = ((LinearLayout) hasViews.findViewById(R.id.register2_layout));
        // If the layout lacks one of these ids, the field stays null and no listener is attached
        // to it.
        if (finishButton!= null) {
            finishButton.setOnClickListener(new Register2ClickRelay(this));
        }
        View view_register2_back = hasViews.findViewById(R.id.register2_back);
        if (view_register2_back!= null) {
            view_register2_back.setOnClickListener(new Register2ClickRelay(this));
        }
        // afterViews runs only after every view field is assigned and every listener is attached.
        afterViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousLifecycleHolder_ = OnViewChangedNotifier.replaceNotifier(lifecycleHolder_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the earlier notifier keeps later registrations off this activity's holder.
        OnViewChangedNotifier.replaceNotifier(previousLifecycleHolder_);
        setContentView(R.layout.activity_register2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is forwarded to onBackPressed explicitly only on SDK levels below 5, and
        // the event still goes to super afterwards.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        lifecycleHolder_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHolder_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHolder_.notifyViewChanged(this);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
}
