/*
 * Success screen after an order request. Both ways out finish this screen, either back to
 * MainActivity_ or on to MyOrderDetailActivity_ with the orderNo read from the intent.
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

/**
 * 申請成功界面
 */
@EActivity(R.layout.activity_down_order2)
public class DownOrder2Activity extends BaseActivity {

    @App
    BaseApp app;

    @ViewById
    TitleBarView titleBar;

    /**
     * 传入的订单编号
     */
    private String orderNo;

    @Override
    public void afterInject() {
        super.afterInject();
        // Null when the extra is missing, and passed on unchanged to the detail screen.
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    public void setupViews() {
        titleBar.showTitleWithIcons("申请装修成功",0,0);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this,MainActivity_.class);
        /**
         * 使Activity从当前Task清除，并将该Activity上的所有Activity 都清除出Activity
         */
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Finishes this screen after the main screen is brought forward.
        super.onBackPressed();
    }


   @Click(R.id.finish_back)
        public void onClick(View view){
       Intent intent=new Intent(this,MyOrderDetailActivity_.class);
       intent.putExtra("orderNo",orderNo);
       startActivity(intent);
       // Uses the base back handling, not this class's override, so the main screen is not also
       // launched.
       super.onBackPressed();
   }
}
