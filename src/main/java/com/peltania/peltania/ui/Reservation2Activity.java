/*
 * Confirmation screen shown after a reservation. It sets the title bar text with 0 for both icon
 * arguments, and both the ok button and the back key return to the main screen.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.view.View;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.view.TitleBarView;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_reservation2)
public class Reservation2Activity extends BaseActivity {

    @App
    BaseApp app;

    @ViewById
    TitleBarView titleBar;

    @Override
    public void setupViews() {
        titleBar.showTitleWithIcons("预约成功",0,0);
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP combined with SINGLE_TOP makes an existing MainActivity_ in the task come to
        // the front. The activities above it are dropped and that instance is reused instead of a
        // new one being created.
        Intent intent = new Intent(this, MainActivity_.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Finishes this activity as well, after the main screen has been started.
        super.onBackPressed();
    }

    @Click({R.id.ok_back})
    public void onClick(View v) {
        onBackPressed();
    }


}
