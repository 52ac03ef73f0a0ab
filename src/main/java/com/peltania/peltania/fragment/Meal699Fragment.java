/*
 * Presents a package page: a header and fixed images, a swipeable pager of rooms, a strip of radio
 * buttons mirroring the pager, and a list of materials for the selected room. initViews builds the
 * adapters over roomEntries and materialList and sizes the pager; loadData then fetches the album
 * and the banner, whose responses go to Meal699FitmentCallback and Meal699BannerCallback. Page
 * swipes and radio checks drive each other, and both assume pageDetail, roomEntries and
 * radioButtons already hold one entry per room. Touches on the pager briefly disable
 * pull-to-refresh, and onClick opens detail pages in WebViewActivity_ with title and url extras.
 */
package com.peltania.peltania.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.adapter.FitmentSpaceAdapter;
import com.peltania.peltania.adapter.HomePagerAdapter;
import com.peltania.peltania.bean.BannerBean;
import com.peltania.peltania.bean.FitmentPicDetail;
import com.peltania.peltania.dialog.AppInfo;
import com.peltania.peltania.ui.Reservation1Activity_;
import com.peltania.peltania.ui.WebViewActivity_;
import com.peltania.peltania.view.MyListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zhy.http.okhttp.OkHttpUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_meal699)
public class Meal699Fragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnTouchListener, RadioGroup.OnCheckedChangeListener {
	
	@App BaseApp app;
	@ViewById(R.id.meal699_refresh_container) PtrClassicFrameLayout refreshContainer;
	@ViewById(R.id.meal699_head_img) ImageView headImage;
	@ViewById(R.id.meal699_space_vp) ViewPager viewPager;
	@ViewById(R.id.meal699_space_rgs) RadioGroup radioGroup;
	@ViewById(R.id.meal699_space_hs) HorizontalScrollView horizontalScroll;
	@ViewById(R.id.meal699_space_room_position) TextView roomPosition;
	@ViewById(R.id.meal699_space_mylistview) MyListView listView;
	@ViewById(R.id.meal699_nine_img) ImageView nineImage;
	
	HomePagerAdapter pagerAdapter;
	/**
	 * Album response; onPageSelected reads its data list by page index, so it must be set before
	 * the first page change.
	 */
	FitmentPicDetail pageDetail;
	/**
	 * Rows shown by materialAdapter; the same list object is cleared and refilled on every page
	 * change rather than reassigned.
	 */
	List<FitmentPicDetail.DataEntity.MaterialListEntity> materialList;
	FitmentSpaceAdapter materialAdapter;
	BannerBean banner;
	
	DisplayImageOptions displayOptions;
	/**
	 * Rooms backing pagerAdapter; onCheckedChanged indexes it with the checked button's id, so
	 * room buttons need ids 0, 1, 2 and so on matching their position.
	 */
	List<FitmentPicDetail.DataEntity> roomEntries = new ArrayList<FitmentPicDetail.DataEntity>();
	int currentPage = 0;
	/**
	 * Radio buttons by room index; onPageSelected calls radioButtons.get(position), so it needs at
	 * least as many entries as there are pages.
	 */
	List<RadioButton> radioButtons = new ArrayList<RadioButton>();
	
	private void loadProductAlbum() {
		// Results go to Meal699FitmentCallback, built with this fragment.
		OkHttpUtils.get()
		.url("http://www.decor.example/swallow/product/album/info/-1/20")
		.build()
		.execute(new Meal699FitmentCallback(this));
	}
	
	@Override
	public void initViews() {
		super.initViews();
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(R.mipmap.loading7).showImageForEmptyUri(R.mipmap.loading7)
				.showImageOnFail(R.mipmap.loading7).build();
		// Header and nineImage are resized with fixed ratios through AppInfo.adjustViewSize and
		// stretched with FIT_XY to fill the new bounds.
		AppInfo.adjustViewSize(getActivity(), headImage, 1.0213333333333334, 0);
		headImage.setScaleType(ImageView.ScaleType.FIT_XY);
		AppInfo.adjustViewSize(getActivity(), nineImage, 0.5477777777777778, 0);
		nineImage.setScaleType(ImageView.ScaleType.FIT_XY);
		headImage.setFocusable(true);
		headImage.setFocusableInTouchMode(true);
		headImage.requestFocus();
		
		// Both adapters start over empty lists; roomEntries already exists as a field, while
		// materialList is recreated each time initViews runs.
		materialList = new ArrayList<FitmentPicDetail.DataEntity.MaterialListEntity>();
		materialAdapter = new FitmentSpaceAdapter(app, materialList);
		listView.setAdapter(materialAdapter);
		pagerAdapter = new HomePagerAdapter(app, roomEntries);
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(this);
		radioGroup.setOnCheckedChangeListener(this);
		
		// 设置ViewPager中图片大小
		WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		int width = display.getWidth();
		// Height is width times 0.5555555555555556 truncated to int: a 1080-pixel-wide display
		// gives about 600.0000000000001, so a 1080 x 600 pager.
		viewPager.setLayoutParams(new LinearLayout.LayoutParams(width, (int) (width * 0.5555555555555556)));
		refreshContainer.setPtrHandler(new Meal699RefreshHandler(this));
		// onTouch below toggles pull-to-refresh while the pager is being dragged.
		viewPager.setOnTouchListener(this);
    }
	
	@Override
	public void loadData() {
		// The album request starts before the banner request, but both run asynchronously, so
		// their callbacks can arrive in either order.
		super.loadData();
		loadProductAlbum();
		OkHttpUtils.get()
				.url("http://www.decor.example/swallow/product/banner/list/12/1")
				.build()
		                .execute(new Meal699BannerCallback(this));
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the material list in step with the page: the materials of pageDetail's entry at
		// this index replace the previous rows.
		currentPage = position;
		materialList.clear();
		materialList.addAll(pageDetail.getData().get(position).getMaterialList());
		materialAdapter.notifyDataSetChanged();
		// Every case checks the matching radio button and sets the room caption; 0 and 5 also
		// scroll the strip fully left or right, and indices above 5 take the default branch
		// without scrolling. An index beyond radioButtons or roomEntries throws
		// IndexOutOfBoundsException.
		switch (position) {
		case 0:
			horizontalScroll.fullScroll(View.FOCUS_LEFT);
			// If the button was not already checked, the radio group reports it to
			// onCheckedChanged, which calls setCurrentItem for the page already shown.
			radioButtons.get(0).setChecked(true);
			roomPosition.setText(roomEntries.get(0).getRoomLocation() + "固装包含项");
			break;	
		case 1:
			radioButtons.get(1).setChecked(true);
			roomPosition.setText(roomEntries.get(1).getRoomLocation() + "固装包含项");
			break;
		case 2:
			radioButtons.get(2).setChecked(true);
			roomPosition.setText(roomEntries.get(2).getRoomLocation() + "固装包含项");
			break;
		case 3:
			radioButtons.get(3).setChecked(true);
			roomPosition.setText(roomEntries.get(3).getRoomLocation() + "固装包含项");
			break;
		case 4:
			radioButtons.get(4).setChecked(true);
			roomPosition.setText(roomEntries.get(4).getRoomLocation() + "固装包含项");
			break;
		case 5:
			horizontalScroll.fullScroll(View.FOCUS_RIGHT);
			radioButtons.get(5).setChecked(true);
			roomPosition.setText(roomEntries.get(5).getRoomLocation() + "固装包含项");
			break;
		default:
			radioButtons.get(position).setChecked(true);
			roomPosition.setText(roomEntries.get(position).getRoomLocation() + "固装包含项");
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only watches the gesture to toggle the refresh container; returning false leaves the
		// event to the pager so swiping still works.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 按下
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// 抬起
			refreshContainer.setEnabled(true);
			break;
		case MotionEvent.ACTION_MOVE:
			// 移动
			refreshContainer.setEnabled(false);
			break;
		}
		return false;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// checkedId is the checked button's id used directly as a room index: ids 0 to 5 have
		// explicit cases, and 0 and 5 also scroll the strip to its ends.
		switch (checkedId) {
		case 0:
			horizontalScroll.fullScroll(View.FOCUS_LEFT);
			viewPager.setCurrentItem(0);
			roomPosition.setText(roomEntries.get(0).getRoomLocation() + "固装包含项");
			break;
		case 1:
			viewPager.setCurrentItem(1);
			roomPosition.setText( roomEntries.get(1).getRoomLocation() + "固装包含项");
			break;
		case 2:
			viewPager.setCurrentItem(2);
			roomPosition.setText(roomEntries.get(2).getRoomLocation() + "固装包含项");
			break;
		case 3:
			viewPager.setCurrentItem(3);
			roomPosition.setText(roomEntries.get(3).getRoomLocation() + "固装包含项");
			break;
		case 4:
			viewPager.setCurrentItem(4);
			roomPosition.setText(roomEntries.get(4).getRoomLocation() + "固装包含项");
			break;
		case 5:
			horizontalScroll.fullScroll(View.FOCUS_RIGHT);
			viewPager.setCurrentItem(5);
			roomPosition.setText(roomEntries.get(5).getRoomLocation() + "固装包含项");
			break;
		default:
			// Ids above 5 select the page and caption at that index; any negative id leaves the
			// pager and caption as they are.
			if (checkedId > 5) { // 第七个及以后的房间；-1 为清除选中
				viewPager.setCurrentItem(checkedId);
				roomPosition.setText(roomEntries.get(checkedId).getRoomLocation() + "固装包含项");
			}
			break;
		}
	}

	@Click({R.id.meal699_head_img, R.id.meal699_two, R.id.meal699_three, R.id.meal699_four_bt, R.id.meal699_five,
		R.id.meal699_five_img1, R.id.meal699_five_img2, R.id.meal699_five_img3, R.id.meal699_five_img4,
		R.id.meal699_five_img5, R.id.meal699_eight, R.id.meal699_eight_bt, R.id.meal699_nine, R.id.meal699_ten})
	public void onClick(View view) {
		// Each target except the header opens WebViewActivity_ with a title and url extra; the
		// header opens Reservation1Activity_ instead.
		switch (view.getId()) {
		case R.id.meal699_head_img:
			// 填写预约单
			startActivity(new Intent(getActivity(), Reservation1Activity_.class));
			break;
		case R.id.meal699_two:
			// 自有工人
			Intent intent2 = new Intent(getActivity(), WebViewActivity_.class);        	
        	intent2.putExtra("title", "自有工人");
        	intent2.putExtra("url", "http://www.decor.example/swallow/wap/sj_ownworker.html");
        	startActivity(intent2);
			break;
		case R.id.meal699_three:
			// 上市保障
			Intent intent3 = new Intent(getActivity(), WebViewActivity_.class);        	
        	intent3.putExtra("title", "上市公司");
        	intent3.putExtra("url", "http://www.decor.example/swallow/wap/sj_companies.html");
        	startActivity(intent3);
			break;
		case R.id.meal699_four_bt:
			// 18项精装全包
			Intent intent4 = new Intent(getActivity(), WebViewActivity_.class);        	
        	intent4.putExtra("title", "18项精装全包");
        	intent4.putExtra("url", "http://www.decor.example/swallow/wap/sj_service.html");
        	startActivity(intent4);
			break;
		// The five image targets open the same page with different anchors, so each lands on its
		// own section of that page.
		case R.id.meal699_five_img1:
			Intent intent5 = new Intent(getActivity(), WebViewActivity_.class);        	
        	intent5.putExtra("title", "标准化施工工艺");
        	intent5.putExtra("url", "http://www.decor.example/swallow/wap/sj_technology.html#dome1");
        	startActivity(intent5);
			break;
		case R.id.meal699_five_img2:
			Intent intent6 = new Intent(getActivity(), WebViewActivity_.class);        	
        	intent6.putExtra("title", "标准化施工工艺");
        	intent6.putExtra("url", "http://www.decor.example/swallow/wap/sj_technology.html#dome2");
        	startActivity(intent6);
			break;
		case R.id.meal699_five_img3:
			Intent intent7 = new Intent(getActivity(), WebViewActivity_.class);        	
        	intent7.putExtra("title", "标准化施工工艺");
        	intent7.putExtra("url", "http://www.decor.example/swallow/wap/sj_technology.html#dome3");
        	startActivity(intent7);
			break;
		case R.id.meal699_five_img4:
			Intent intent8 = new Intent(getActivity(), WebViewActivity_.class);        	
        	intent8.putExtra("title", "标准化施工工艺");
        	intent8.putExtra("url", "http://www.decor.example/swallow/wap/sj_technology.html#dome4");
        	startActivity(intent8);
			break;
		case R.id.meal699_five_img5:
			Intent intent9 = new Intent(getActivity(), WebViewActivity_.class);        	
        	intent9.putExtra("title", "标准化施工工艺");
        	intent9.putExtra("url", "http://www.decor.example/swallow/wap/sj_technology.html#dome5");
        	startActivity(intent9);
			break;
		// meal699_eight_bt and meal699_eight share one handler and open the same page.
		case R.id.meal699_eight_bt:
		case R.id.meal699_eight:
			Intent intent10 = new Intent(getActivity(), WebViewActivity_.class);        	
        	intent10.putExtra("title", "45天品质工期");
        	intent10.putExtra("url", "http://www.decor.example/swallow/wap/sj_schedule.html");
        	startActivity(intent10);
			break;
		case R.id.meal699_nine:
			Intent intent11 = new Intent(getActivity(), WebViewActivity_.class);        	
        	intent11.putExtra("title", "强供应链");
        	intent11.putExtra("url", "http://www.decor.example/swallow/wap/sj_chain.html");
        	startActivity(intent11);
			break;
		case R.id.meal699_ten:
			Intent intent12 = new Intent(getActivity(), WebViewActivity_.class);        	
        	intent12.putExtra("title", "售后服务");
        	intent12.putExtra("url", "http://www.decor.example/swallow/wap/sj_aftersales.html");
        	startActivity(intent12);
			break;
		default:
			break;
		}
	}
	
}
