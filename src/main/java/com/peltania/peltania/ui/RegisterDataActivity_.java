/*
 * Subclass of RegisterDataActivity that performs the injection and view binding its annotations
 * request. init_ injects BaseApp and calls afterInject before the superclass onCreate runs. After
 * the layout is set, onViewChanged looks up nine views by id and attaches a RegisterDataClickRelay
 * to the submit button, sex label, place label and avatar. It then calls afterViews. The notifier
 * swap in onCreate ties this activity's registration to its own lifecycleHolder_, and each
 * setContentView overload fires it.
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

public final class RegisterDataActivity_ extends RegisterDataActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier lifecycleHolder_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        // The listener goes to the notifier that onCreate installed just before calling init_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = BaseApp_.getApp();
        // No views are bound yet at this point; only app and the Intent are usable inside
        // afterInject.
        afterInject();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The title bar and the text fields get no listener here. The title bar reports through
        // the TitleBarListener set up in setupViews.
        submitButton = ((TextView) hasViews.findViewById(R.id.register_data_submit));
        detailPlaceText = ((EditText) hasViews.findViewById(R.id.data_detailplace_text));
        sexText = ((TextView) hasViews.findViewById(R.id.data_sex_text));
        nicknameText = ((EditText) hasViews.findViewById(R.id.data_nickname_text));
        nameText = ((EditText) hasViews.findViewById(R.id.data_name_text));
        headImage = ((ImageView) hasViews.findViewById(R.id.head_img));
        layout = ((LinearLayout) hasViews.findViewById(R.id.register_data_layout));
        titleBar = ((TitleBarView) hasViews.findViewById(R.id.commond_titlebar));
        placeText = ((TextView) hasViews.findViewById(R.id.data_place_text));
        // Each clickable view gets its own relay instance, and any view missing from the layout is
        // skipped and keeps a null field.
        if (submitButton!= null) {
            submitButton.setOnClickListener(new RegisterDataClickRelay(this));
        }
        if (sexText!= null) {
            sexText.setOnClickListener(new RegisterDataClickRelay(this));
        }
        if (placeText!= null) {
            placeText.setOnClickListener(new RegisterDataClickRelay(this));
        }
        if (headImage!= null) {
            headImage.setOnClickListener(new RegisterDataClickRelay(this));
        }
        // Called once the fields and listeners are in place, so code run from afterViews can use
        // every bound view.
        afterViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is saved before swapping, because init_ must register with this
        // instance's holder rather than a shared one.
        OnViewChangedNotifier previousLifecycleHolder_ = OnViewChangedNotifier.replaceNotifier(lifecycleHolder_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The previous notifier is put back before setContentView, so only the listener registered
        // in init_ is held by lifecycleHolder_.
        OnViewChangedNotifier.replaceNotifier(previousLifecycleHolder_);
        setContentView(R.layout.activity_register_data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before SDK level 5 the back key is mapped to onBackPressed by hand, which returns to
        // MainActivity_, and super still handles the key.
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
