/*
 * Booking request screen. It shows a banner sized from a fixed ratio, pre-fills name, phone and a
 * place label from app state, and lets the user pick a place in DistrictChoiceActivity_.
 * afterViewsReady starts the banner list request, handled by BannerLoadResponseCallback. The
 * submit click validates phone, name and place in that order, then submitReservation posts a
 * ReservationPBean built from those three inputs. The booking reply goes to
 * ReservationResponseCallback.
 */
package com.peltania.peltania.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.BannerBean;
import com.peltania.peltania.bean.ReservationPBean;
import com.peltania.peltania.dialog.AppInfo;
import com.peltania.peltania.dialog.KeyboardUtils;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zhy.http.okhttp.OkHttpUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 预约设计
 */
@EActivity(R.layout.activity_reservation1)
public class Reservation1Activity extends BaseActivity implements
		TitleBarListener {

	@App
	BaseApp app;

	@ViewById(R.id.commond_titlebar)
	TitleBarView titleBar;

	@ViewById(R.id.reservation_layout)
	LinearLayout layout;

	/** 客户地点 */
	@ViewById(R.id.reservation_place_text)
	TextView placeText;

	/** 客户姓名 */
	@ViewById(R.id.reservation_name_text)
	EditText nameText;

	/** 客户手机 */
	@ViewById(R.id.reservation_phone_text)
	EditText phoneText;

	@ViewById(R.id.reservation_banner_img)
	ImageView bannerImage;

	private String provinceName;

	private String cityName;

	private String districtName;

	private String customerName;

	private String address;

	private String phoneNumber;

	/** 请求码 */
	private final int placeRequestCode = 1435;

	/**
	 * Used only in setupViews, where it is passed with the banner view to AppInfo.adjustViewSize.
	 */
	private static double aspectRatio = 0.392;

	DisplayImageOptions displayOptions;

	/** banner */
	BannerBean banner;

	/**
	 * 提交预约申请
	 */
	private void submitReservation() {
		// The body carries the phone, address and name read by the last submit click, and 20 is
		// passed as given. No session id is added to this URL.
		String json = JSON.toJSONString(new ReservationPBean(20, phoneNumber, address,
				customerName));
		loadingDialog.show();
		OkHttpUtils.postString().url("https://www.decor.example/swallow/booking/order")
				.content(json).build()
				.execute(new ReservationResponseCallback(this));
	}

	@Override
	public void setupViews() {
		super.setupViews();
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.showImageOnLoading(R.mipmap.loading4)
				.showImageForEmptyUri(R.mipmap.yuyue)
				.showImageOnFail(R.mipmap.yuyue).build();
		KeyboardUtils.bindHideKeyboard(layout, this);
		// The loading image is set before afterViewsReady starts the banner request.
		bannerImage.setImageResource(R.mipmap.loading4);
		titleBar.showTitleWithIcons("预约申请", R.mipmap.fanhu1i, 0);
		titleBar.setTitleBarListener(Reservation1Activity.this);
		AppInfo.adjustViewSize(app, bannerImage, aspectRatio,
				0);

		// 初始化数据
		if (app.userQuery != null && app.userQuery.getData() != null) {

			// 名字
			if (app.userQuery.getData().getRealName() != null) {
				nameText.setText(app.userQuery.getData().getRealName());
			}
			// 手机号
			if (app.phone != null) {
				phoneText.setText(app.phone);
			}
			// 地址
			if (app.userQuery.getData().getProvinceName() != null) {
				// Region names come first from the profile. Without them the label uses
				// app.district, app.address and app.remark, and if app.district is empty it uses
				// the fixed "广东省 深圳市".
				cityName = app.userQuery.getData().getCityName();
				districtName = app.userQuery.getData().getDistrictName();
				provinceName = app.userQuery.getData().getProvinceName();
				placeText.setText(provinceName + " " + cityName + " "
						+ districtName);
			} else {
				// A null or empty app.district gives the fixed default label.
				if (app.district == null || "".equals(app.district)) {
					placeText.setText("广东省 深圳市");
				} else {
					placeText.setText(app.district + " " + app.address + " "
							+ app.remark);
				}
			}
		} else if (app.district != null && !"".equals(app.district)) {
			// With no profile, app fields fill the label only when app.district is non-empty;
			// otherwise the layout's own text remains.
			placeText.setText(app.district + " " + app.address + " "
					+ app.remark);
		}

	}

	@Override
	public void afterViewsReady() {
		// The banner list is fetched with a plain GET once the views are ready.
		super.afterViewsReady();
		// 加载banner广告图片
		OkHttpUtils.get().url("http://www.decor.example/swallow/product/banner/list/10/1").build()
				.execute(new BannerLoadResponseCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case placeRequestCode: // 服务省市
				String address = data.getStringExtra("address");
				// Only the label changes here. The name fields are not updated, and submit reads
				// the label text as the address.
				placeText.setText(address);
				break;
			}
		}
	}

	/**
	 * Clicks on the register2_next view validate and submit, while the place label opens the
	 * region picker.
	 */
	@Click({ R.id.register2_next, R.id.reservation_place_text })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.register2_next:
			phoneNumber = phoneText.getText().toString();
			customerName = nameText.getText().toString();
			// The address is whatever the label shows, for example "广东省 深圳市" from the default
			// fallback.
			address = placeText.getText().toString();
			// 校验手机号是否合法
			if ("".equals(phoneNumber)) {
				// Checks run phone, then name, then place, and the first failure shows a toast and
				// returns without posting.
				Toast.makeText(Reservation1Activity.this, R.string.null_phone,
						Toast.LENGTH_LONG).show();
				return;
			} else if (!AppInfo.isValidPhone(phoneNumber)) {
				Toast.makeText(Reservation1Activity.this, R.string.real_phone,
						Toast.LENGTH_LONG).show();
				return;
			}
			if ("".equals(customerName)) {
				Toast.makeText(Reservation1Activity.this, R.string.null_name,
						Toast.LENGTH_LONG).show();
				return;
			}
			// The name may be at most 40 Java chars.
			if (customerName.length() > 40) {
				Toast.makeText(Reservation1Activity.this, "姓名不能超过20个字符",
						Toast.LENGTH_LONG).show();
				return;
			}
			if ("".equals(address)) {
				Toast.makeText(Reservation1Activity.this, R.string.null_place,
						Toast.LENGTH_LONG).show();
				return;
			}
			// 提交数据到服务器
			submitReservation();
			break;
		case R.id.reservation_place_text: // 服务省市
			Intent placeIntent = new Intent(this, DistrictChoiceActivity_.class);
			startActivityForResult(placeIntent, placeRequestCode);
			break;
		}
	}

	@Override
	public void onTitleBarListener(View view) {
		switch (view.getId()) {
		// Only the left icon is handled, and it acts as back.
		case R.id.titlebar_left:
			onBackPressed();
			break;
		}
	}

}
