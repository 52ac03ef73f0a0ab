/*
 * Shows the 699 meal package page: a pull-to-refresh container around a header image, a room pager
 * with a matching strip of radio tabs, and a list of the current room's materials. After the views
 * are ready, album info and a banner list are requested. Page swipes and tab checks keep each
 * other in step and rewrite the room caption, and a page change also refills the material list.
 * Both handlers read dataEntities, fitmentPic and radioButtons, which must already hold an entry
 * for the chosen room. Fixed views open the reservation screen or web pages.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.adapter.FitmentSpaceAdapter;
import com.peltania.peltania.adapter.HomePagerAdapter;
import com.peltania.peltania.bean.BannerBean;
import com.peltania.peltania.bean.FitmentPicDetail;
import com.peltania.peltania.dialog.AppInfo;
import com.peltania.peltania.view.MyListView;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zhy.http.okhttp.OkHttpUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_meal699)
public class Meal699Activity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnTouchListener, RadioGroup.OnCheckedChangeListener, TitleBarListener {
    @App
    BaseApp app;
    @ViewById
    TitleBarView titleBar;

    @ViewById(R.id.meal699_refresh_container)
    PtrClassicFrameLayout refreshContainer;
    @ViewById(R.id.meal699_head_img)
    ImageView headImage;

    @ViewById(R.id.meal699_space_vp)
    ViewPager viewPager;
    @ViewById(R.id.meal699_space_rgs)
    RadioGroup tabGroup;
    @ViewById(R.id.meal699_space_hs)
    HorizontalScrollView scrollView;
    @ViewById(R.id.meal699_space_room_position)
    TextView roomPosition;
    //列表
    @ViewById(R.id.meal699_space_mylistview)
    MyListView listView;
    @ViewById(R.id.meal699_nine_img)
    ImageView nineImage;
    HomePagerAdapter pagerAdapter;
    FitmentPicDetail fitmentPic;

    /**
     * This same list instance is handed to materialAdapter and is refilled in place by
     * onPageSelected.
     */
    List<FitmentPicDetail.DataEntity.MaterialListEntity> materialList;
    FitmentSpaceAdapter materialAdapter;
    int flag;
    private String title;
    BannerBean banner;
    DisplayImageOptions displayOptions;
    /**
     * Room entries read by index for the caption text; this is also the list given to
     * pagerAdapter.
     */
    List<FitmentPicDetail.DataEntity> dataEntities = new ArrayList<>();

    /**
     * Index of the selected page, set in onPageSelected.
     */
    int currentIndex = 0;

    /**
     * Tab buttons by room index; onPageSelected checks the one at the selected page, so there must
     * be one per page.
     */
    List<RadioButton> radioButtons = new ArrayList<>();
    private void loadAlbumInfo() {
        OkHttpUtils.get().url("http://www.decor.example/swallow/product/album/info/-1/20").build().execute(new FitmentPicCallback(this));
    }

    @Override
    public void afterInject(){
        super.afterInject();
        Intent intent=this.getIntent();
        // Missing extras give flag 0 and a null title.
        flag=intent.getIntExtra("flag", 0);
        title=intent.getStringExtra("title");
    }

    @Override
    public void setupViews() {
        super.setupViews();
        titleBar.showTitleWithIcons(title, R.mipmap.fanhu1i, 0);
        // Title bar clicks go to onTitleBarListener. The image options built next cache in memory
        // and on disk and show the same placeholder while loading, for an empty URI and on
        // failure.
        titleBar.setTitleBarListener(this);
        //用来显示展示当前图片的
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.mipmap.loading7)
                .showImageForEmptyUri(R.mipmap.loading7)
                .showImageOnFail(R.mipmap.loading7)
                .build();

        // Passes fixed ratios for the header and nine images to AppInfo.adjustViewSize; FIT_XY
        // then stretches the nine image to fill whatever size results.
        AppInfo.adjustViewSize(this, headImage, 1.0213333333333334, 0);
        AppInfo.adjustViewSize(this, nineImage, 0.5477777777777778, 0);
        nineImage.setScaleType(ImageView.ScaleType.FIT_XY);

        //默认聚焦
        headImage.setFocusable(true);
        headImage.setFocusableInTouchMode(true);
        headImage.requestFocus();

        // The adapter gets this list while it is still empty; onPageSelected fills it later.
        materialList = new ArrayList<FitmentPicDetail.DataEntity.MaterialListEntity>();
        materialAdapter = new FitmentSpaceAdapter(app, materialList);
        listView.setAdapter(materialAdapter);

        // viewPager 做的对应的展示
        pagerAdapter=new HomePagerAdapter(app,dataEntities);
        // pagerAdapter wraps dataEntities, which is still empty here.
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);

        // Tab check changes go to onCheckedChanged, which moves the pager.
        tabGroup.setOnCheckedChangeListener(this);

        // The pager height is the screen width times 0.5556, so a display 1080 px wide gives a
        // pager 600 px tall.
        WindowManager wm=(WindowManager)this.getSystemService(this.WINDOW_SERVICE);
        int width=wm.getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(width,(int)(width*0.5555555555555556));
        viewPager.setLayoutParams(layoutParams);


        refreshContainer.setPtrHandler(new Meal699RefreshHandler(this));

        // onTouch turns the refresh container off and on while the pager is dragged.
        viewPager.setOnTouchListener(this);
    }
    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // Requests the album info and the banner list; the responses go to FitmentPicCallback and
        // BannerCallback for this activity.
        loadAlbumInfo();
        OkHttpUtils.get().url("http://www.decor.example/swallow/product/banner/list/12/1").build().execute(new BannerCallback(this));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is used directly as the room index, so the radio buttons must carry ids 0, 1,
        // 2 and so on. Example: checkedId 2 shows page 2 with the caption of dataEntities.get(2).
        // Ids 0 and 5 also scroll the tab strip fully left or fully right.
        switch (checkedId) {
            case 0: {
                scrollView.fullScroll(ScrollView.FOCUS_LEFT);
                viewPager.setCurrentItem(0);
                roomPosition.setText(dataEntities.get(0).getRoomLocation() + "固装包含项");
            }
            break;
            case 1: {
                viewPager.setCurrentItem(1);
                roomPosition.setText(dataEntities.get(1).getRoomLocation() + "固装包含项");
            }
            break;
            case 2: {
                viewPager.setCurrentItem(2);
                roomPosition.setText(dataEntities.get(2).getRoomLocation() + "固装包含项");
            }
            break;
            case 3: {

                viewPager.setCurrentItem(3);
                roomPosition.setText(dataEntities.get(3).getRoomLocation() + "固装包含项");
            }
            break;
            case 4: {

                viewPager.setCurrentItem(4);
                roomPosition.setText(dataEntities.get(4).getRoomLocation() + "固装包含项");
            }
            break;
            case 5: {
                scrollView.fullScroll(ScrollView.FOCUS_RIGHT);
                viewPager.setCurrentItem(5);
                roomPosition.setText(dataEntities.get(5).getRoomLocation() + "固装包含项");
            }
            break;
            default:
                if (checkedId > 5) { // 第七个及以后的房间；-1 为清除选中
                    viewPager.setCurrentItem(checkedId);
                    roomPosition.setText(dataEntities.get(checkedId).getRoomLocation() + "固装包含项");
                }
                break;
        }

    }


    /**
     * Each id opens a fixed destination, and an item's text and image share a case. Web pages open
     * in WebViewActivity_ with title and url extras.
     */
    @Click ({R.id.meal699_head_img,R.id.meal699_two,R.id.meal699_three,R.id.meal699_four_bt,R.id.meal699_five_img1,R.id.meal699_five_img2,R.id.meal699_five_img3,R.id.meal699_five_img4,R.id.meal699_five_img5,R.id.meal699_eight,R.id.meal699_nine,R.id.meal699_ten,R.id.meal699_two_tv,R.id.meal699_three_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.meal699_head_img:
                startActivity(new Intent(this,Reservation1Activity_.class));
                break;
            case R.id.meal699_two_tv:
            case R.id.meal699_two:
                Intent i22 = new Intent(this, WebViewActivity_.class);
                i22.putExtra("title","集团自有产业工人");
                i22.putExtra("url","http://www.decor.example/swallow/wap/sj_ownworker.html");
                startActivity(i22);
                break;
            case R.id.meal699_three_tv:
            case R.id.meal699_three:
                Intent i3 = new Intent(this, WebViewActivity_.class);
                i3.putExtra("title","上市公司");
                i3.putExtra("url","http://www.decor.example/swallow/wap/sj_companies.html");
                startActivity(i3);
                break;
            case R.id.meal699_four_bt:
                Intent i4 = new Intent(this, WebViewActivity_.class);
                i4.putExtra("title","18项精装全包");
                i4.putExtra("url","http://www.decor.example/swallow/wap/sj_service.html");
                startActivity(i4);
                break;
            // The five images open the same page, each at a different anchor after the #.
            case R.id.meal699_five_img1:
                Intent i51 = new Intent(this, WebViewActivity_.class);
                i51.putExtra("title","标准化施工工艺");
                i51.putExtra("url","http://www.decor.example/swallow/wap/sj_technology.html#dome1");
                startActivity(i51);
                break;
            case R.id.meal699_five_img2:
                Intent i52 = new Intent(this, WebViewActivity_.class);
                i52.putExtra("title","标准化施工工艺");
                i52.putExtra("url","http://www.decor.example/swallow/wap/sj_technology.html#dome2");
                startActivity(i52);
                break;
            case R.id.meal699_five_img3:
                Intent i53 = new Intent(this, WebViewActivity_.class);
                i53.putExtra("title","标准化施工工艺");
                i53.putExtra("url","http://www.decor.example/swallow/wap/sj_technology.html#dome3");
                startActivity(i53);
                break;
            case R.id.meal699_five_img4:
                Intent i54 = new Intent(this, WebViewActivity_.class);
                i54.putExtra("title","标准化施工工艺");
                i54.putExtra("url","http://www.decor.example/swallow/wap/sj_technology.html#dome4");
                startActivity(i54);
                break;
            case R.id.meal699_five_img5:
                Intent i55 = new Intent(this, WebViewActivity_.class);
                i55.putExtra("title","标准化施工工艺");
                i55.putExtra("url","http://www.decor.example/swallow/wap/sj_technology.html#dome5");
                startActivity(i55);
                break;
            case R.id.meal699_eight_bt:
            case R.id.meal699_eight:
                Intent i8 = new Intent(this, WebViewActivity_.class);
                i8.putExtra("title","45天品质工期");
                i8.putExtra("url","http://www.decor.example/swallow/wap/sj_schedule.html");
                startActivity(i8);
                break;
            case R.id.meal699_nine:
                Intent i9 = new Intent(this, WebViewActivity_.class);
                i9.putExtra("title","强供应链");
                i9.putExtra("url","http://www.decor.example/swallow/wap/sj_chain.html");
                startActivity(i9);
                break;
            case R.id.meal699_ten:
                Intent i10 = new Intent(this, WebViewActivity_.class);
                i10.putExtra("title","售后服务");
                i10.putExtra("url","http://www.decor.example/swallow/wap/sj_aftersales.html");
                startActivity(i10);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        // Assumes fitmentPic is loaded and that its data, dataEntities and radioButtons each hold
        // an entry at index; otherwise get throws.
        currentIndex = index;
        // Clears and refills the list the adapter was given, then notifies it so the list shows
        // the new room's materials.
        materialList.clear();
        materialList.addAll(fitmentPic.getData().get(index).getMaterialList());
        materialAdapter.notifyDataSetChanged();

        // Checking the button calls onCheckedChanged, which sets the pager to the page it already
        // shows. No further page event follows, so the two handlers do not loop. Pages 0 and 5
        // also scroll the tab strip to its ends.
        switch (index) {
            case 0: {
                scrollView.fullScroll(ScrollView.FOCUS_LEFT);
                radioButtons.get(0).setChecked(true);

                roomPosition.setText(dataEntities.get(0).getRoomLocation() + "固装包含项");
            }
            break;
            case 1: {
                radioButtons.get(1).setChecked(true);

                roomPosition.setText(dataEntities.get(1).getRoomLocation() + "固装包含项");
            }
            break;
            case 2: {
                radioButtons.get(2).setChecked(true);

                roomPosition.setText(dataEntities.get(2).getRoomLocation() + "固装包含项");
            }
            break;
            case 3: {
                radioButtons.get(3).setChecked(true);

                roomPosition.setText(dataEntities.get(3).getRoomLocation() + "固装包含项");
            }
            break;
            case 4: {

                radioButtons.get(4).setChecked(true);
                roomPosition.setText(dataEntities.get(4).getRoomLocation() + "固装包含项");
            }
            break;
            case 5: {
                scrollView.fullScroll(ScrollView.FOCUS_RIGHT);
                radioButtons.get(5).setChecked(true);

                roomPosition.setText(dataEntities.get(5).getRoomLocation() + "固装包含项");
            }
            break;
            default:
                radioButtons.get(index).setChecked(true);
                roomPosition.setText(dataEntities.get(index).getRoomLocation() + "固装包含项");
                break;
        }
    }

    @Override
    public void onTitleBarListener(View v) {
        switch (v.getId()){
            // Only the left title bar button is handled, and it acts as back.
            case R.id.titlebar_left:
                onBackPressed();
                break;
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the pager is dragged, the refresh container is off, so a sideways swipe is not
        // taken as a pull; lifting or cancelling the touch turns it back on.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                refreshContainer.setEnabled(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                refreshContainer.setEnabled(true);
                break;
            case MotionEvent.ACTION_MOVE:
                refreshContainer.setEnabled(false);
                break;
        }
        // Returns false so that the pager still handles the touch itself.
        return false;
    }
}
