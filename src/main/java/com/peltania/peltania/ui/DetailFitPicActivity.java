/*
 * Shows a renovation album. The intent supplies the album id and title texts, and setupViews sizes
 * the picture pager and attaches adapters for the pictures and the material list. afterViewsReady
 * then requests the album over HTTP. The response goes to DetailFitPicResponseCallback and page
 * changes go to DetailFitPageChangeListener, and both are given this activity.
 */
package com.peltania.peltania.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.adapter.DetailPicAdapter;
import com.peltania.peltania.adapter.MaterialsListAdapter;
import com.peltania.peltania.bean.FitmentPicDetail;
import com.peltania.peltania.view.MyListView;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 装修案例详情界面
 */
@EActivity(R.layout.activity_detailfitmentpic)
public class DetailFitPicActivity extends BaseActivity implements TitleBarListener{
    @App
    BaseApp app;
    @ViewById
    TitleBarView titleBar;
    @ViewById(R.id.pic_my_listview)
    MyListView pickListView;
    @ViewById(R.id.detail_pic_scrollview)
    ScrollView scrollView;
    @ViewById(R.id.vp_fitmentpic)
    ViewPager viewPager;
    @ViewById(R.id.frame_layout)
    FrameLayout frameLayout;
    @ViewById(R.id.tv_picposition)
    TextView positionText;
    @ViewById(R.id.tv_pic_total)
    TextView totalText;
    @ViewById(R.id.tv_pic_account)
    TextView accountText;
    @ViewById(R.id.tv_style)
    TextView styleText;
    @ViewById(R.id.materials_position)
    TextView materialsPositionText;

    List<FitmentPicDetail.DataEntity.MaterialListEntity> materials;
    MaterialsListAdapter materialAdapter;
    DetailPicAdapter picAdapter;
    FitmentPicDetail detail;

    private String title;
    private String style;
    private String price;
    private String priceStyle;
    private int albumId;
    /**
     * Created with the instance, so the list exists before setupViews hands it to
     * DetailPicAdapter.
     */
    List<FitmentPicDetail.DataEntity> pics = new ArrayList<>();

    public void loadAlbum(int albumId){
        super.afterViewsReady();
        // loadingDialog is created in BaseActivity.onCreate, so loadAlbum must only run after
        // onCreate.
        loadingDialog.show();
        // The album id is placed in the path, so with no id extra the request is made with -1.
        String url = "http://www.homeapp.example/swallow/product/album/info/"+albumId+"/20";
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new DetailFitPicResponseCallback(this));
    }

    @Override
    public void afterInject() {
        super.afterInject();
        Intent intent = getIntent();
        // Missing extras give an id of -1 and null strings.
        this.albumId = intent.getIntExtra("id",-1);
        this.price = intent.getStringExtra("price");
        this.style = intent.getStringExtra("style");
        this.title = intent.getStringExtra("title");
        // Built here for the title that setupViews shows. Price "120" and style "modern" give
        // "120(modern)", and absent extras give "null(null)".
        this.priceStyle = price+"("+style+")";
    }

    @Override
    public void setupViews() {
        super.setupViews();
        titleBar.showTitleWithIcons(priceStyle,R.mipmap.fanhu1i,0);
        titleBar.setTitleBarListener(this);

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Display.getWidth gives the default display's width in pixels.
        int screenWidth = display.getWidth();

        // Gives the picture frame a 9:5 width to height ratio: a 1080 pixel wide screen gives a
        // 600 pixel high frame, with any fraction truncated.
        int height = (int)(screenWidth*(5.0/9.0));
        BaseApp.getInstance();
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth,
                height));

        // The adapters are created here so they are in place before afterViewsReady starts the
        // request.
        materials = new ArrayList<>();
        materialAdapter = new MaterialsListAdapter(this,materials);
        pickListView.setAdapter(materialAdapter);

        picAdapter = new DetailPicAdapter(this,pics);
        viewPager.setAdapter(picAdapter);

        viewPager.addOnPageChangeListener(new DetailFitPageChangeListener(this));


    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();

        // Runs after setupViews, following BaseActivity.afterViews, so the views and adapters
        // exist when loading begins.
        loadAlbum(albumId);

    }

    @Click({R.id.iv_back,R.id.tv_applyfit})
    public void onClick(View view){
        // The back icon returns through BaseActivity's ordered back handling; the apply button
        // opens Reservation1Activity_ with no extras.
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_applyfit:
                Intent intent = new Intent(DetailFitPicActivity.this, Reservation1Activity_.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onTitleBarListener(View v) {
        // Only the left title bar button is handled; other ids are ignored.
        switch (v.getId()){
            case R.id.titlebar_left:
                onBackPressed();
                break;
        }
    }
}
