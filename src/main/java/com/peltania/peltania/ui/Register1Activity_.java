/*
 * Subclass that carries out Register1Activity's annotations. It injects the BaseApp, runs
 * afterInject before super.onCreate, then sets the layout. On each setContentView it binds the
 * phone, code, button, checkbox and root views, forwards four clickable ids to onClick and calls
 * afterViews. During creation the static notifier is redirected to this instance's helper and
 * restored afterwards.
 */
package com.peltania.peltania.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Register1Activity_ extends Register1Activity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes initInjection's listener registration go to this activity's helper rather than
        // whichever helper was current.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        setContentView(R.layout.activity_register1);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = BaseApp_.getApp();

        // Runs while the layout does not exist yet, so afterInject may not touch views.
        afterInject();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press of the back key is routed to onBackPressed only below API level 5; newer
        // levels rely on the framework.
        if ((SdkVersionHelper.getSdkInt() < 5)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Bound from the layout ids; setupViews reads phoneEdit and smsCodeEdit immediately, so
        // these must exist in activity_register1.
        phoneEdit = ((EditText) finder.findViewById(R.id.register_phone_text));
        nextButton = ((TextView) finder.findViewById(R.id.register1_next));
        smsCodeEdit = ((EditText) finder.findViewById(R.id.register_notecode_text));
        sendCodeButton = ((TextView) finder.findViewById(R.id.register_notecode_btn));
        rootLayout = ((LinearLayout) finder.findViewById(R.id.register1_layout));
        agreeCheckBox = ((CheckBox) finder.findViewById(R.id.register_agree_box));

        // Uses the bound fields for the next and send buttons, but fresh lookups for the back and
        // terms views; both paths skip a missing view.
        if (nextButton != null) {
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Register1Activity_.this.onClick(view);
                }
            });
        }

        {
            View view = finder.findViewById(R.id.register1_back);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Register1Activity_.this.onClick(view);
                    }
                });
            }
        }

        if (sendCodeButton != null) {
            sendCodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Register1Activity_.this.onClick(view);
                }
            });
        }

        {
            View view = finder.findViewById(R.id.user_serve);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Register1Activity_.this.onClick(view);
                    }
                });
            }
        }

        // Runs after all fields and listeners are assigned.
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
}
