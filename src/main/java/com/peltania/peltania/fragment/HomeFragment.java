/*
 * Builds the home screen: a banner carousel fed by an HTTP request, a four-entry head grid, a
 * six-entry meal grid and a three-entry experience list, all inside a pull-to-refresh container.
 * initViews creates the lists and adapters and sizes the banner; loadData, which needs those
 * lists, starts the banner request and refills the three lists from fixed parallel arrays. One
 * onItemClick serves all three adapter views by checking the parent's type, and two image clicks
 * open the meal screens. Touches on the banner pager switch refresh off while dragging, and
 * onResume and onPause start or stop banner turning.
 */
package com.peltania.peltania.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.adapter.HomeExperienceAdapter;
import com.peltania.peltania.adapter.HomeHeadGridAdapter;
import com.peltania.peltania.adapter.HomeMealGridAdapter;
import com.peltania.peltania.bean.HomeExperienceListBean;
import com.peltania.peltania.bean.HomeGridBean;
import com.peltania.peltania.ui.BaiduMapActivity_;
import com.peltania.peltania.ui.Meal699Activity_;
import com.peltania.peltania.ui.MealActivity_;
import com.peltania.peltania.ui.Reservation1Activity_;
import com.peltania.peltania.ui.WebViewActivity_;
import com.peltania.peltania.view.MyGridView;
import com.peltania.peltania.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_home)
public class HomeFragment extends BaseFragment implements View.OnTouchListener, AdapterView.OnItemClickListener {
    @App
    BaseApp app;
    @ViewById(R.id.home_refresh_container)
    PtrClassicFrameLayout refreshContainer;
    @ViewById(R.id.home_scrollview)
    ScrollView scrollView;
    @ViewById(R.id.home_convenient_banner)
    ConvenientBanner banner;
    @ViewById(R.id.home_head_gridview)
    GridView headGridView;
    @ViewById(R.id.home_meal_gridview)
    MyGridView mealGridView;
    @ViewById(R.id.home_meal_left)
    ImageView mealLeftIcon;
    @ViewById(R.id.home_meal_right)
    ImageView mealRightIcon;
    @ViewById(R.id.home_experience_listview)
    MyListView experienceListView;

    /**
     * The three item lists are created once in initViews and refilled in place by loadData.
     */
    private List<HomeGridBean> headItems;
    private HomeHeadGridAdapter headAdapter;
    private List<HomeGridBean> mealItems;
    private HomeMealGridAdapter mealAdapter;
    private List<HomeExperienceListBean> experienceItems;
    private HomeExperienceAdapter experienceAdapter;
    /**
     * Set from the host activity in initViews.
     */
    private FragmentMarker callback;
    /**
     * Read by onResume to decide whether the banner turns; nothing in this class adds to it.
     */
    List<String> bannerUrls = new ArrayList<String>();

	private void loadBanners() {
        // The callback receives this fragment, so the response can reach its views and fields.
        OkHttpUtils.get().url("http://www.homedeco.example/swallow/product/banner/list/1/1").build().execute(new HomeFragmentBannerCallback(this));
    }

    @Override
    public void initViews() {
        // The host activity must implement FragmentMarker, or this cast throws ClassCastException.
        callback = (FragmentMarker) getActivity();

        banner.setFocusable(true);
        banner.setFocusableInTouchMode(true);
        banner.requestFocus();
        // Banner height is width × 740 / 1500: a 1080 px display gives 1080 × 0.4933 = 532.8, cut
        // to 532 by the int cast; 740 / 1500d stays floating-point, where int division would give
        // 0.
        int width = ((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        banner.setLayoutParams(new LinearLayout.LayoutParams(width, (int) (width * (740 / 1500d))));
        headItems = new ArrayList<>();
        // The adapter is given this list object; loadData refills the same object rather than
        // replacing it, then calls notifyDataSetChanged.
        headAdapter = new HomeHeadGridAdapter(getActivity(), headItems);
        headGridView.setAdapter(headAdapter);
        // All three adapter views share this fragment as item listener; onItemClick tells them
        // apart by the parent's class.
        headGridView.setOnItemClickListener(this);
        mealItems = new ArrayList<>();
        mealAdapter = new HomeMealGridAdapter(getActivity(), mealItems);
        mealGridView.setAdapter(mealAdapter);
        mealGridView.setOnItemClickListener(this);
        experienceItems = new ArrayList<>();
        experienceAdapter = new HomeExperienceAdapter(getActivity(), experienceItems);
        experienceListView.setAdapter(experienceAdapter);
        experienceListView.setOnItemClickListener(this);
        refreshContainer.setPtrHandler(new HomeFragmentRefreshHandler(this));
        // This fragment's onTouch is attached to the view returned by getViewPager(), so drags there reach
        // the refresh toggle below.
        banner.getViewPager().setOnTouchListener(this);
    }

    @Override
    public void loadData() {
        // Only the banner comes from the network; the rest of the screen is built locally below.
        loadBanners();

        HomeGridBean bean;
        //头部的九宫格菜单
        String [] headNames = {"我要预约", "展厅地址", "装修贷款", "电话咨询"};
        // Icons pair with headNames by index; the loop runs to headNames.length, so an icon array
        // shorter than the names would throw ArrayIndexOutOfBoundsException.
        int [] headIcons = {R.mipmap.icon_appointment, R.mipmap.icon_address, R.mipmap.icon_broow, R.mipmap.icon_ask};
        // Cleared first so a second loadData, such as from a refresh, does not double the entries.
        headItems.clear();
        for (int i = 0; i < headNames.length; i++) {
            bean = new HomeGridBean();
            bean.setName(headNames[i]);
            bean.setIcon(headIcons[i]);
            headItems.add(bean);
        }
        headAdapter.notifyDataSetChanged();


        //中间的九宫格菜单
        String[] mealNames = {"上市公司", "标准工艺", "强供应链", "品质工期", "自有工人", "快速售后"};
        // Paired with mealNames by index, so both arrays must stay the same length and in the same
        // order.
        int[] mealIcons = {R.mipmap.icon_meal1, R.mipmap.icon_meal2, R.mipmap.icon_meal3,
                R.mipmap.icon_meal4, R.mipmap.icon_meal5, R.mipmap.icon_meal6};
        mealItems.clear();
        for (int i = 0; i < mealNames.length; i++) {
            bean = new HomeGridBean();
            bean.setName(mealNames[i]);
            bean.setIcon(mealIcons[i]);
            mealItems.add(bean);
        }
        mealAdapter.notifyDataSetChanged();
        //最下边的体验中心图片
        String[] experiences = {"悦舍", "东方韵", "多瑙河颂"};
        // All five experience arrays are read at the same index i, so each needs at least as many
        // entries as experiences; entry i becomes list row i.
        String[] experienceTexts1 = {"在缤纷的霓虹灯中", "从喧嚣的尘世中剥离", "游走于时空之外"};
        String[] experienceTexts2 = {"遇见一个悦舍，卸下工作", "将身心寄寓美得不可方物的东方韵中", "以优雅和奢华为乐谱"};
        String[] experienceTexts3 = {"在简约中肆意享受专属自己的摩登生活", "随意贯穿禅意自然的居家体验", "演奏出一曲来自多瑙河畔的华丽生活交响乐章"};
        int[] experiencesImgs = {R.mipmap.img_experience1, R.mipmap.img_experience2, R.mipmap.img_experience3};
        // Cleared so a repeated load replaces the three rows instead of adding to them.
        experienceItems.clear();
        for (int i = 0; i < experiences.length; i++) {
            HomeExperienceListBean experienceListBean = new HomeExperienceListBean();
            experienceListBean.setImg(experiencesImgs[i]);
            experienceListBean.setTitle(experiences[i]);
            experienceListBean.setText1(experienceTexts1[i]);
            experienceListBean.setText2(experienceTexts2[i]);
            experienceListBean.setText3(experienceTexts3[i]);
            experienceItems.add(experienceListBean);
        }
        experienceAdapter.notifyDataSetChanged();
    }


    /**
     * The positive listener is given this fragment; a null negative listener still closes the
     * dialog when cancel is tapped.
     */
    public void showServiceDialog() {
        new AlertDialog.Builder(getActivity()).setMessage("40000-00-000").setPositiveButton("呼叫", new HomeFragmentCallDialogListener(this))
                .setNegativeButton("取消", null).show();
    }
    @Click({
            R.id.home_meal_left,
            R.id.home_meal_right
    })
    public void onClick(View view) {
        Intent intent;
        // Both images open the same activity; only the title and the flag extra, 1 for left and 2
        // for right, differ.
        switch (view.getId()) {
            case R.id.home_meal_left://699品质精装套餐
                intent = new Intent(getActivity(), Meal699Activity_.class);
                intent.putExtra("flag", 1);
                intent.putExtra("title", "699品质精装套餐");
                startActivity(intent);
                break;
            case R.id.home_meal_right://99+699旧房改造
                intent = new Intent(getActivity(), Meal699Activity_.class);
                intent.putExtra("title", "99+699旧房改造");
                intent.putExtra("flag", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any OkHttp requests tagged with this fragment once it is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        // The meal grid is a MyGridView and the head grid a plain GridView; the MyGridView test
        // comes first so that, should MyGridView extend GridView, meal clicks are not taken by the
        // GridView branch.
        if (parent instanceof MyGridView) {
            // Positions follow the order of mealNames in loadData, 0 through 5; reordering that
            // array means reordering these cases.
            switch (position) {
                case 0:
                    intent = new Intent(getActivity(), WebViewActivity_.class);
                    intent.putExtra("title", "上市公司");
                    intent.putExtra("url", "http://www.homedeco.example/swallow/wap/sj_companies.html");
                    this.startActivity(intent);
                    break;
                case 1:
                    intent = new Intent(getActivity(), WebViewActivity_.class);
                    intent.putExtra("title", "标准化施工工艺");
                    intent.putExtra("url", "http://www.homedeco.example/swallow/wap/sj_technology.html");
                    this.startActivity(intent);
                    break;
                case 2:
                    intent = new Intent(getActivity(), WebViewActivity_.class);
                    intent.putExtra("title", "强供应链");
                    intent.putExtra("url", "http://www.homedeco.example/swallow/wap/sj_chain.html");
                    this.startActivity(intent);
                    break;
                case 3:
                    intent = new Intent(getActivity(), WebViewActivity_.class);
                    intent.putExtra("title", "45天品质工期");
                    intent.putExtra("url", "http://www.homedeco.example/swallow/wap/sj_schedule.html");
                    this.startActivity(intent);
                    break;
                case 4:
                    intent = new Intent(getActivity(), WebViewActivity_.class);
                    intent.putExtra("title", "自有工人");
                    intent.putExtra("url", "http://www.homedeco.example/swallow/wap/sj_ownworker.html");
                    this.startActivity(intent);
                    break;
                case 5:
                    intent = new Intent(getActivity(), WebViewActivity_.class);
                    intent.putExtra("title", "售后服务");
                    intent.putExtra("url", "http://www.homedeco.example/swallow/wap/sj_aftersales.html");
                    this.startActivity(intent);
                    break;
            }
        } else if (parent instanceof GridView) {
            // Positions follow headNames in loadData: 0 booking, 1 map, 2 loan page, 3 service
            // dialog.
            switch (position) {
                case 0:
                    startActivity(new Intent(getActivity(), Reservation1Activity_.class));
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), BaiduMapActivity_.class));
                    break;
                case 2:
                    intent = new Intent(getActivity(), WebViewActivity_.class);
                    intent.putExtra("url", "http://www.homedeco.example/swallow/html/zhuangshidai.html");
                    intent.putExtra("title", "装修贷款");
                    startActivity(intent);
                    break;
                case 3:
                    showServiceDialog();
                    break;
            }
        } else if (parent instanceof MyListView) {
            // Rows follow the experiences array in loadData; each opens MealActivity_ with its own
            // title and style number.
            switch (position) {
                case 0:
                    intent = new Intent(getActivity(), MealActivity_.class);
                    intent.putExtra("title", "现代风格");
                    intent.putExtra("style", 43);

                    startActivity(intent);

                    break;
                case 1:
                    intent = new Intent(getActivity(), MealActivity_.class);
                    intent.putExtra("title", "中式风格");
                    intent.putExtra("style", 45);
                    startActivity(intent);
                    break;
                case 2:
                    intent = new Intent(getActivity(), MealActivity_.class);
                    intent.putExtra("title", "欧式风格");
                    intent.putExtra("style", 17);
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //stop turning page
        banner.stopTurning();
    }


    @Override
    public void onResume() {
        // Turning is decided from bannerUrls as it stands at resume: with 0 or 1 URL the banner
        // stays still and does not loop; with 2 or more it turns every 5000 ms, loops and shows
        // the two-dot indicator.
        super.onResume();
        //start turning page
        if (bannerUrls.size() <= 1) {
            banner.stopTurning();
            banner.setCanLoop(false);
        } else {
            banner.startTurning(5000L);
            banner.setCanLoop(true);
            banner.setPageIndicator(new int[]{R.mipmap.dot_light, R.mipmap.dot_white});
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // MOVE disables the refresh container so a sideways swipe on the banner is not taken as a
        // pull; UP and CANCEL re-enable it, so an interrupted gesture does not leave refresh off.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                refreshContainer.setEnabled(true);
                break;
            case MotionEvent.ACTION_MOVE:
                refreshContainer.setEnabled(false);
                break;
        }
        // Returning false leaves the event unconsumed, so the pager still receives it and can
        // change pages.
        return false;
    }
}
