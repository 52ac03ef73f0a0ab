/*
 * Subclass that binds LoginActivity to its layout and app instance. onCreate swaps in this
 * instance's notifier, registers on it and injects app, then runs the parent onCreate, which
 * creates the progress dialog. It then restores the previous notifier and sets the layout. Setting
 * the layout fires onViewChanged, which assigns the six view fields, gives each of the three
 * buttons its own click listener and then calls onViewsReady. There is no afterInject step,
 * because LoginActivity extends AppCompatActivity directly.
 */
package com.peltania.peltania.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_
    extends LoginActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers on whichever notifier is current, so the swap must come first; the
        // previous notifier is restored once the parent onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the parent onCreate, so progressDialog already exists when views
        // and listeners are bound.
        setContentView(R.layout.activity_login);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // app is injected here; LoginActivity itself mostly reaches the app through
        // BaseApp.getInstance().
        app = BaseApp_.getApp();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload rebinds all view fields after the content changes.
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
        // Below API level 5 the back key is not routed to onBackPressed, so the double-press exit
        // logic is called here for the first, non-repeated event.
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
        forgetPasswordTv = ((TextView) hasViews.findViewById(R.id.login_forget_password_tv));
        passwordEt = ((EditText) hasViews.findViewById(R.id.login_password_et));
        loginLayout = ((LinearLayout) hasViews.findViewById(R.id.login_layout));
        loginBtn = ((TextView) hasViews.findViewById(R.id.login_login_btn));
        phoneEt = ((EditText) hasViews.findViewById(R.id.login_phone_et));
        registerBtn = ((TextView) hasViews.findViewById(R.id.login_register_btn));
        // Each button gets its listener only when its view exists in the layout; each listener
        // wraps this activity.
        if (loginBtn!= null) {
            loginBtn.setOnClickListener(new LoginActivityClickListener(this));
        }
        if (registerBtn!= null) {
            registerBtn.setOnClickListener(new LoginActivityClickListener(this));
        }
        if (forgetPasswordTv!= null) {
            forgetPasswordTv.setOnClickListener(new LoginActivityClickListener(this));
        }
        // Runs after every field is assigned, so initViews can use phoneEt and loginLayout.
        onViewsReady();
    }

    @Override
    public View findViewById(int id) {
        // Plain delegation that satisfies HasViews.
        return super.findViewById(id);
    }
}
