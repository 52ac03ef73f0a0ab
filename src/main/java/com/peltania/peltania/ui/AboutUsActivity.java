/*
 * Shows the about screen: setupViews puts the title and back icon on the title bar and makes this
 * activity its listener.
 */
package com.peltania.peltania.ui;

import android.view.View;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_about_us)
public class AboutUsActivity extends BaseActivity implements TitleBarListener{


    @App
    BaseApp app;

    @ViewById
    TitleBarView titleBar;

    @Override
    public void setupViews() {
        titleBar.showTitleWithIcons("关于美宅网",R.mipmap.fanhu1i,0);
        titleBar.setTitleBarListener(this);
    }

    @Override
    public void onTitleBarListener(View v) {
        // Only the left title bar button is handled; it goes back through BaseActivity's ordered
        // onBackPressed, and other ids are ignored.
        switch (v.getId()){
            case R.id.titlebar_left:
                onBackPressed();
                break;
        }
    }
}
