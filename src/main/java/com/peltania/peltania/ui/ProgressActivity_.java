/*
 * Subclass that carries out ProgressActivity's annotations. It injects the BaseApp, runs
 * afterInject before super.onCreate and then sets the layout. Each setContentView binds the list
 * view, the title bar and the refresh container, then calls afterViews. The static notifier points
 * at this instance's helper only during creation, so the view-changed registration belongs to this
 * activity.
 */
package com.peltania.peltania.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;
import com.peltania.peltania.view.TitleBarView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProgressActivity_ extends ProgressActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helper is swapped in before initInjection registers this listener and is restored
        // before setContentView.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        setContentView(R.layout.activity_progerss);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = BaseApp_.getApp();

        afterInject();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here only below API level 5, and not for repeats of a held key.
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
        // These three fields must be set before afterViews, because setupViews uses all of them
        // right away.
        listView = ((ListView) finder.findViewById(R.id.progress_list_view));
        titleBar = ((TitleBarView) finder.findViewById(R.id.commond_titlebar));
        refreshContainer = ((PtrClassicFrameLayout) finder.findViewById(R.id.progress_refresh_container));

        // Runs only after binding, so the adapter and refresh handler attach to real views.
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
}
