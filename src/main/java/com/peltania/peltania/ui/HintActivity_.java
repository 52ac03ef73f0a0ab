/*
 * Subclass that binds HintActivity to its layout. onCreate swaps in this instance's notifier,
 * registers on it, injects app and calls afterInject, then runs the parent onCreate, restores the
 * previous notifier and sets the layout. Setting the layout fires onViewChanged, which assigns the
 * title bar and text view and calls afterViews. The intent extras are therefore read before any
 * view lookup happens.
 */
package com.peltania.peltania.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;
import com.peltania.peltania.view.TitleBarView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HintActivity_
    extends HintActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must precede init_, which registers on the current notifier; the old notifier
        // is restored once the parent onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout comes last, so view binding happens after the parent onCreate.
        setContentView(R.layout.activity_hint);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // app is assigned before afterInject so that it is already available there.
        app = BaseApp_.getApp();
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload rebinds the view fields after the content changes.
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
        // Below API level 5 the framework does not call onBackPressed for the back key, so it is
        // called here for the first press only.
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
        commond_titlebar = ((TitleBarView) hasViews.findViewById(R.id.commond_titlebar));
        hintText = ((TextView) hasViews.findViewById(R.id.hint_text));
        // Both fields are assigned before this; a missing id leaves its field null.
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
}
