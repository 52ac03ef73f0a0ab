/*
 * Shows a fixed payment-succeeded screen. Both the finish button and the back key leave it by
 * returning to MainActivity_.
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

@EActivity(R.layout.activity_pay_sucess)
public class PaySuccessActivity extends BaseActivity{

    @App
    BaseApp app; // 全局属性

    @ViewById
    TitleBarView titleBar;

    @Override
    public void setupViews() {
        titleBar.showTitleWithIcons("支付成功", 0, 0);
    }

    @Click(R.id.finish_back)
    public void onClick(View v){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP with SINGLE_TOP finishes every activity above an existing MainActivity_ and
        // delivers the intent to that instance instead of recreating it. The super call then
        // finishes this screen as well.
        Intent intent = new Intent(this, MainActivity_.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        super.onBackPressed();
    }
}
