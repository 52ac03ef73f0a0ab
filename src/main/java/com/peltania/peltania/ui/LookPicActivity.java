/*
 * Shows a product album as pages in a ViewPager. afterInject reads the album id from the "id"
 * extra, and setupViews creates OrderDetailPicAdapter over picUrls and attaches
 * LookPicPageChangeListener. afterViewsReady then fetches the album with a GET request whose
 * response goes to LookPicResponseCallback. The title bar has a return icon, and a button opens
 * the reservation flow.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.adapter.OrderDetailPicAdapter;
import com.peltania.peltania.bean.FitmentPicDetail;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_look_pic)
public class LookPicActivity extends BaseActivity {
    @App
    BaseApp app;
    @ViewById(R.id.look_picture_vp)
    ViewPager picViewPager;
    @ViewById(R.id.look_picture_account_tv)
    TextView accountTv;
    @ViewById(R.id.look_picture_total_tv)
    TextView totalTv;
    @ViewById(R.id.look_picture_title_tv)
    TextView titleTv;
    private int pictureId;


    OrderDetailPicAdapter adapter;

    List<FitmentPicDetail.DataEntity> pictures = new ArrayList<>();
    ArrayList<String> picUrls = new ArrayList<>();
    ArrayList<String> picNames = new ArrayList<>();

    @Override
    public void afterInject() {
        super.afterInject();
        // Defaults to 0 when there is no "id" extra, and that 0 is then put into the request path.
        pictureId = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // picUrls is still empty here; the pager shows no pages until that list is filled and the
        // adapter is refreshed.
        adapter = new OrderDetailPicAdapter(this, picUrls);
        picViewPager.setAdapter(adapter);
        picViewPager.setCurrentItem(0);
        picViewPager.addOnPageChangeListener(new LookPicPageChangeListener(this));
    }

    @Override
    public void afterViewsReady() {

        // The id and the literal 20 form the last two path segments; for example, id 15 ends the
        // path with "info/15/20".
        OkHttpUtils.get()
                .url("http://www.app-server.example/swallow/product/album/info/" + pictureId + "/20")
                .build()
                .execute(new LookPicResponseCallback(this));
    }

    @Click({R.id.return_icon, R.id.look_picture_reservation_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_icon:
                onBackPressed();
                break;
            case R.id.look_picture_reservation_btn:
                // Opens the reservation screen with no extras, so the album id is not passed on.
                startActivity(new Intent(this, Reservation1Activity_.class));
                break;
        }
    }

}
