/*
 * Full-screen pager over an order's image URLs, with a current/total page counter. afterInject
 * reads the urlList extra from the launching intent. setupViews either shows a toast when that
 * extra is absent, or builds OrderDetailPicAdapter over it and attaches
 * OrderDetailPageChangeListener to keep the counter in step. onCreate sets up a translucent,
 * black-tinted status bar.
 */
package com.peltania.peltania.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.peltania.peltania.R;
import com.peltania.peltania.adapter.OrderDetailPicAdapter;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 *    订单详情大图
 */
@EActivity(R.layout.activity_order_detail_pic)
public class OrderDetailPicActivity extends BaseActivity {
    @ViewById(R.id.order_view_pager)
    ViewPager viewPager;

    @ViewById(R.id.tv_pic_total)
    TextView totalText;

    @ViewById(R.id.tv_pic_account)
    TextView accountText;

    ArrayList<String> urls;

    private OrderDetailPicAdapter adapter;

    @Override
    public void afterInject() {
        super.afterInject();
        // Read in afterInject, before any view exists, so setupViews sees urls either set or null.
        urls = getIntent().getStringArrayListExtra("urlList");
    }

    @Override
    public void setupViews() {
        super.setupViews();
        if (urls == null) {
            Toast.makeText(this, "暂无图片预览", Toast.LENGTH_SHORT).show();
        } else {
            adapter = new OrderDetailPicAdapter(this, urls);
            // The counter starts on page one; with three URLs it reads 1 and /3.
            accountText.setText("1");
            totalText.setText("/" + urls.size());
            viewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            viewPager.addOnPageChangeListener(new OrderDetailPageChangeListener(this));
        }
    }

    @Click(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The translucent status bar needs KitKat or later, but the black tint below is applied on
        // every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatusBar(this, true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);//设置显示状态栏的颜色
        tintManager.setTintColor(this.getResources().getColor(R.color.black));
    }

}
