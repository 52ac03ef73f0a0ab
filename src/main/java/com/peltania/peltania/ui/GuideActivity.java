/*
 * Shows four full-screen guide images in a ViewPager, with four radio buttons as a page indicator,
 * and then moves to MainActivity_ with "isFirst" set. initPages runs once the views are bound: it
 * reads the pager's private edge-effect fields by reflection, inflates one page per image and
 * installs the adapter and page listener. The guide ends either through a tap on the last image
 * (onClick) or in onPageScrollStateChanged while the right edge effect is still running. Both
 * paths start the main screen and then call onBackPressed to close the guide.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.EdgeEffect;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.peltania.peltania.R;
import com.peltania.peltania.adapter.GuidePagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 功能：引导页
 */
@EActivity(R.layout.activity_guide)
public class GuideActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    @ViewById(R.id.guide_vp)
    ViewPager viewPager;
    @ViewById(R.id.guide_rb1)
    RadioButton rb1;
    @ViewById(R.id.guide_rb2)
    RadioButton rb2;
    @ViewById(R.id.guide_rb3)
    RadioButton rb3;
    @ViewById(R.id.guide_rb4)
    RadioButton rb4;
    private GuidePagerAdapter pagerAdapter;
    //往左滑动的边界滑动类
    private Field leftEdgeField;
    //往右滑动的边界滑动类
    private Field rightEdgeField;
    //左边界滑动对象
    private EdgeEffect leftEdge;
    //右边界滑动对象
    private EdgeEffect rightEdge;
    //当前页码
    private int currentPage;
    private ArrayList<View> pageViews = new ArrayList<View>();

    @AfterViews
    public void onViewsReady() {
        initPages();
    }

    /**
     * 初始化页面
     */
    public void initPages() {
        //利用java反射机制，获取ViewPager的左右边界滑动对象
        try {
            // getDeclaredField looks only at the runtime class, so this succeeds only when
            // viewPager is exactly ViewPager and not a subclass.
            leftEdgeField = viewPager.getClass().getDeclaredField("mLeftEdge");
            rightEdgeField = viewPager.getClass().getDeclaredField("mRightEdge");
            if (leftEdgeField != null && rightEdgeField != null) {
                leftEdgeField.setAccessible(true);
                rightEdgeField.setAccessible(true);
                // Any failure here (missing field, access or cast) is caught below and leaves
                // leftEdge and rightEdge null, which makes the edge check in
                // onPageScrollStateChanged do nothing.
                leftEdge = (EdgeEffect) leftEdgeField.get(viewPager);
                rightEdge = (EdgeEffect) rightEdgeField.get(viewPager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //创建每一个引导页面View
        for (int i = 0; i < 4; i++) {
            // Inflated without a parent, so the layout root's own layout params are not applied.
            View pageView = getLayoutInflater().inflate(R.layout.guide_pager_layout, null);
            final ImageView pagerIv = (ImageView) pageView.findViewById(R.id.guide_pager_iv);
            if (i == 0) {
                pagerIv.setImageResource(R.mipmap.guide1);
            } else if (i == 1) {
                pagerIv.setImageResource(R.mipmap.guide2);
            } else if (i == 2) {
                pagerIv.setImageResource(R.mipmap.guide3);
            } else if (i == 3) {
                pagerIv.setImageResource(R.mipmap.guide4);
                // Only the fourth page's image is clickable; tapping it runs onClick.
                pagerIv.setOnClickListener(this);
            }
            // List index equals page position, which onPageSelected relies on to choose rb1..rb4.
            pageViews.add(pageView);
        }
        pagerAdapter = new GuidePagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        //去掉越界滚动效果
        viewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
    }

    @Override
    public void onClick(View v) {
        // Same navigation as the edge path in onPageScrollStateChanged; keep the two in step.
        Intent intent = new Intent(this, MainActivity_.class);
        intent.putExtra("isFirst", true);
        startActivity(intent);
        // The default back handling finishes this activity, so the guide does not stay on the back
        // stack.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a translucent status bar from KitKat on. This runs before GuideActivity_ sets the
        // layout.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 右边界效果未结束，说明在最后一页继续右滑，进入主页
        if (rightEdge != null) {
            // Checked on every scroll-state change, not only when the pager settles.
            if (!rightEdge.isFinished()) {
                Intent intent = new Intent(this, MainActivity_.class);
                intent.putExtra("isFirst", true);
                startActivity(intent);
                onBackPressed();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // Positions outside 0..3 leave the indicator unchanged.
        switch (position) {
            case 0:
                rb1.setChecked(true);
                break;
            case 1:
                rb2.setChecked(true);
                break;
            case 2:
                rb3.setChecked(true);
                break;
            case 3:
                rb4.setChecked(true);
                break;
        }
    }

}
