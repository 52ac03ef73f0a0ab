/*
 * Final subclass of MyDataActivity that adds view lookup and click wiring. onCreate puts its own
 * notifier in place around init_ and super.onCreate, then calls setContentView, which inflates the
 * layout and fires that notifier. The notifier calls onViewChanged, which fills every view field,
 * sends each row's clicks to MyDataActivity.onClick and finally calls afterViews. The view fields
 * are therefore null until setContentView has run.
 */
package com.peltania.peltania.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;
import com.peltania.peltania.view.TitleBarView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyDataActivity_
    extends MyDataActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is swapped out so the registration inside init_ goes to this
        // instance's notifier. It is restored once super.onCreate returns, so only registrations
        // made in this window attach to onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so app is already set and afterInject has run by the
        // time the base class's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after the notifier is restored still reaches onViewChanged, because
        // the setContentView overrides notify onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_my_data);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = BaseApp_.getApp();
        afterInject();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView variant notifies only after the content is in place, so findViewById
        // in onViewChanged sees the new view hierarchy.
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
        // Before SDK level 5 the framework did not send the back key to onBackPressed, so a first,
        // non-repeated back press calls it here; the event still goes on to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK
            && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup result is assigned as found, and an id missing from the layout leaves its
        // field null.
        titleBar = ((TitleBarView) hasViews.findViewById(R.id.commond_titlebar));
        nicknameView = ((TextView) hasViews.findViewById(R.id.nickname_tv));
        headIcon = ((ImageView) hasViews.findViewById(R.id.head_icon));
        sexView = ((TextView) hasViews.findViewById(R.id.sex_tv));
        nameView = ((TextView) hasViews.findViewById(R.id.name_tv));
        address2View = ((TextView) hasViews.findViewById(R.id.address2_tv));
        address1View = ((TextView) hasViews.findViewById(R.id.address1_tv));
        phone1View = ((TextView) hasViews.findViewById(R.id.phone1_tv));
        // A click listener is attached only when the row exists. Every row forwards to the same
        // onClick, which tells the rows apart by view id.
        View view = hasViews.findViewById(R.id.head_icon_layout);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    MyDataActivity_.this.onClick(view);
                }

            }
            );
        }
        view = hasViews.findViewById(R.id.name_layout);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    MyDataActivity_.this.onClick(view);
                }

            }
            );
        }
        view = hasViews.findViewById(R.id.nickname_layout);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    MyDataActivity_.this.onClick(view);
                }

            }
            );
        }
        view = hasViews.findViewById(R.id.sex_layout);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    MyDataActivity_.this.onClick(view);
                }

            }
            );
        }
        view = hasViews.findViewById(R.id.address1_layout);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    MyDataActivity_.this.onClick(view);
                }

            }
            );
        }
        view = hasViews.findViewById(R.id.address2_layout);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    MyDataActivity_.this.onClick(view);
                }

            }
            );
        }
        view = hasViews.findViewById(R.id.phone1_layout);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    MyDataActivity_.this.onClick(view);
                }

            }
            );
        }
        view = hasViews.findViewById(R.id.phone2_layout);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    MyDataActivity_.this.onClick(view);
                }

            }
            );
        }
        view = hasViews.findViewById(R.id.amend_password_layout);
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    MyDataActivity_.this.onClick(view);
                }

            }
            );
        }
        // afterViews runs last, once all fields and listeners are set.
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        // Delegates to the activity's own lookup; this satisfies HasViews, which onViewChanged
        // receives as this activity.
        return super.findViewById(id);
    }
}
