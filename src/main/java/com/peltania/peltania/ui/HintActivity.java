/*
 * Shows a title and a message passed in the launching intent, with a back icon in the title bar.
 * afterInject reads the "title" and "hintStr" extras before any view exists, and setupViews copies
 * them into the title bar and the text view.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 功能：提示页面
 */
@EActivity(R.layout.activity_hint)
public class HintActivity extends BaseActivity implements TitleBarListener {
    @App
    BaseApp app;
    @ViewById
    TitleBarView commond_titlebar;
    @ViewById(R.id.hint_text)
    TextView hintText;
    private String title;
    private String hintStr;

    @Override
    public void afterInject() {
        super.afterInject();
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // Either extra is null when the launcher does not supply it.
        hintStr = intent.getStringExtra("hintStr");

    }

    @Override
    public void setupViews() {
        commond_titlebar.showTitleWithIcons(title, R.mipmap.fanhu1i, 0);
        commond_titlebar.setTitleBarListener(this);
        hintText.setText(hintStr);
    }

    @Override
    public void onTitleBarListener(View v) {
        // Only the left title-bar icon reacts; other ids do nothing.
        switch (v.getId()) {
            case R.id.titlebar_left:
                this.onBackPressed();
                break;
        }
    }
}
