/*
 * Profile completion screen. It pre-fills avatar, names, gender, detail address and region from
 * app.userQuery when present, and lets the user pick an avatar and a region in other activities.
 * The edited profile is posted as a UserModifyPBean. Avatar and region picks return through
 * onActivityResult and stay in fields until submit. The submit click reads every input, derives
 * gender and the region string, validates them, then calls submitUserInfo, whose reply goes to
 * RegisterDataResponseCallback. Back and the title bar's right icon both return to MainActivity_.
 * queryUserInfo posts a profile lookup handled by UserQueryResponseCallback.
 */
package com.peltania.peltania.ui;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.peltania.peltania.bean.UserModifyPBean;
import com.peltania.peltania.bean.UserQueryPBean;
import com.peltania.peltania.dialog.KeyboardUtils;
import com.peltania.peltania.imagepicker.HeadIconActivity_;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 注册数据页面
 *
 */
@EActivity(R.layout.activity_register_data)
public class RegisterDataActivity extends BaseActivity implements
		View.OnClickListener, TitleBarListener {

	@App
	BaseApp app;

	private DisplayImageOptions displayOptions;

	@ViewById(R.id.register_data_layout)
	LinearLayout layout;

	@ViewById(R.id.head_img)
	ImageView headImage;

	@ViewById(R.id.data_name_text)
	EditText nameText;

	@ViewById(R.id.data_nickname_text)
	EditText nicknameText;

	@ViewById(R.id.data_sex_text)
	TextView sexText;

	@ViewById(R.id.data_place_text)
	TextView placeText;

	@ViewById(R.id.data_detailplace_text)
	EditText detailPlaceText;

	@ViewById(R.id.register_data_submit)
	TextView submitButton;

	@ViewById(R.id.commond_titlebar)
	TitleBarView titleBar;

	private String sex;

	private long provinceCode;

	private long cityCode;

	private long districtCode;

	private String districtName;

	private String provinceName;

	private String cityName;

	private String regionName;

	private String realName;

	private String nickname;

	private String detailAddress;

	private int gender;

	private String headImgUrl;

	/**
	 * These two codes tell the avatar result apart from the region result in onActivityResult, so
	 * they must stay different.
	 */
	private final int headIconRequestCode = 1435;

	private final int placeRequestCode = 1436;

	/**
	 * 弹出性别选择
	 */
	private void showGenderDialog() {

		String genderArray[] = { "男", "女" };
		// Index 1 ("女") is preselected unless the label reads exactly "男", so an empty label also
		// preselects index 1.
		int which = 1;
		if ("男".equals(sexText.getText().toString())) {
			which = 0;
		}
		// The selection listener receives the same array the items were built from.
		new AlertDialog.Builder(RegisterDataActivity.this).setTitle("性别")
				.setSingleChoiceItems(genderArray, which,
						new SexPickDialogListener(RegisterDataActivity.this,
								genderArray))
				.show();

	}

	/**
	 * 提交用户资料
	 */
	private void submitUserInfo() {
		// Sends the values stored by the last submit click, with 0L and 20 passed as given.
		// districtCode equals cityCode when no district was chosen.
		String json = JSON.toJSONString(new UserModifyPBean(app.userId, nickname,
				realName, gender, 0L, provinceCode, cityCode, districtCode,
				regionName, detailAddress, 20));
		loadingDialog.show();
		OkHttpUtils.postString()
				.url("https://www.decor.example/swallow/user/info/modify?sid=" + app.sid).content(json)
				.build()
				.execute(new RegisterDataResponseCallback(this));
	}

	@Override
	public void setupViews() {
		super.setupViews();
		// The default avatar is shown while loading, for an empty URI and on failure, and loaded
		// images are cached in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.showImageOnLoading(R.mipmap.default_avatar)
				.showImageForEmptyUri(R.mipmap.default_avatar)
				.showImageOnFail(R.mipmap.default_avatar).build();
		KeyboardUtils.bindHideKeyboard(layout, this);
		// Only a right icon is shown. onTitleBarListener maps that titlebar_right icon to
		// onBackPressed.
		titleBar.showTitleWithIcons("完善资料", 0, R.mipmap.skip);
		titleBar.setTitleBarListener(RegisterDataActivity.this);

		// 初始化数据
		if (app.userQuery != null && app.userQuery.getData() != null) {
			// These locals shadow the fields of the same names. Only headImgUrl is copied back to
			// its field; the others just fill views and are read again at submit.
			String headImgUrl = app.userQuery.getData().getHeadImgAddr();
			String name = app.userQuery.getData().getRealName();
			String nickname = app.userQuery.getData().getNickname();
			int sex = app.userQuery.getData().getSex();
			String detailAddress = app.userQuery.getData().getAddress();
			if (headImgUrl != null) {
				RegisterDataActivity.this.headImgUrl = headImgUrl;
				ImageLoader.getInstance().displayImage(headImgUrl, headImage,
						displayOptions);
			}
			if (name != null) {
				nameText.setText(name);
			}
			if (nickname != null) {
				nicknameText.setText(nickname);
			}
			// Any sex value other than 1, for example 0, shows "女".
			if (sex == 1) {
				sexText.setText("男");
			} else {
				sexText.setText("女");
			}
			if (detailAddress != null) {
				detailPlaceText.setText(detailAddress);
			}
			// Region fields are taken only when a province name is present. Otherwise they keep
			// their defaults (0 codes, null names), and submit then rejects the missing region.
			if (app.userQuery.getData().getProvinceName() != null) {
				provinceCode = app.userQuery.getData().getProvinceCode();
				cityCode = app.userQuery.getData().getCityCode();
				districtCode = app.userQuery.getData().getDistrictCode();
				districtName = app.userQuery.getData().getDistrictName();
				provinceName = app.userQuery.getData().getProvinceName();
				cityName = app.userQuery.getData().getCityName();
				// A district stored as the text "null" is treated as missing, so the label becomes
				// "province city" rather than ending in "null".
				if (districtName == null || "null".equals(districtName)) {
					regionName = provinceName + " " + cityName;
				} else {
					regionName = provinceName + " " + cityName + " "
							+ districtName;
				}
				placeText.setText(regionName);
			}

		}

	}

	/**
	 * 查询用户资料
	 */
	public void queryUserInfo() {
		// The user id comes from BaseApp.getInstance(), while the sid comes from the injected app.
		String json = JSON.toJSONString(new UserQueryPBean(BaseApp.getInstance().userId, 20));
		loadingDialog.show();
		OkHttpUtils.postString().url("https://www.decor.example/swallow/user/info/find?sid=" + app.sid)
				.content(json).build()
				.execute(new UserQueryResponseCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results leave all fields unchanged. For RESULT_OK the data Intent is read
		// without a null check.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case headIconRequestCode: // 头像地址
				headImgUrl = data.getStringExtra("resUrl");
				if (headImgUrl != null) {
					ImageLoader.getInstance().displayImage(headImgUrl,
							headImage, displayOptions);
				}
				break;
			case placeRequestCode: // 服务省市
				String address = data.getStringExtra("address");
				placeText.setText(address);
				// A missing code extra becomes -1. The names may be null, and a null districtName
				// makes the next submit reuse cityCode as districtCode.
				provinceCode = data.getLongExtra("provinceCode", -1);
				cityCode = data.getLongExtra("cityCode", -1);
				districtCode = data.getLongExtra("districtCode", -1);
				provinceName = data.getStringExtra("provinceName");
				cityName = data.getStringExtra("cityName");
				districtName = data.getStringExtra("districtName");
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, MainActivity_.class);
		// CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity_ forward and finishes
		// the activities above it instead of stacking a new copy. super.onBackPressed then
		// finishes this screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		super.onBackPressed();
	}

	@Click({ R.id.register_data_submit, R.id.data_sex_text, R.id.data_place_text,
			R.id.head_img })
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.head_img: // 头像
			Intent intent = new Intent(this, HeadIconActivity_.class);
			// Passes the current avatar URL, which may be null, to the picker.
			intent.putExtra("resUrl", headImgUrl);
			startActivityForResult(intent, headIconRequestCode);
			break;
		case R.id.data_sex_text: // 性别
			showGenderDialog();
			break;
		case R.id.data_place_text: // 服务省市
			Intent placeIntent = new Intent(this, DistrictChoiceActivity_.class);
			startActivityForResult(placeIntent, placeRequestCode);
			break;
		case R.id.register_data_submit: // 提交
			realName = nameText.getText().toString();
			nickname = nicknameText.getText().toString();
			sex = sexText.getText().toString();
			// Gender is 1 only for the exact label "男". Any other text, including empty, gives 0.
			if (sex.equals("男")) {
				gender = 1;
			} else {
				gender = 0;
			}
			// The region is derived before validation. With no district it is "province,city" and
			// districtCode takes cityCode's value, so cityCode 440300 gives districtCode 440300. A
			// null provinceName is caught by the check below.
			if (districtName == null) {
				regionName = provinceName + "," + cityName;
				districtCode = cityCode;
			} else {
				regionName = provinceName + "," + cityName + "," + districtName;
			}
			detailAddress = detailPlaceText.getText().toString();
			// 校验注册信息是否填写完整
			if ("".equals(realName)) {
				Toast.makeText(RegisterDataActivity.this, "姓名不能为空",
						Toast.LENGTH_LONG).show();
				return;
			}
			// Limits count Java chars: at most 40 for realName and nickname, and at most 200 for
			// detailAddress.
			if (realName.length() > 40) {
				Toast.makeText(RegisterDataActivity.this,
						"姓名不能超过20个字符", Toast.LENGTH_LONG)
						.show();
				return;
			}
			if ("".equals(nickname)) {
				Toast.makeText(RegisterDataActivity.this, "昵称不能为空",
						Toast.LENGTH_LONG).show();
				return;
			}
			if (nickname.length() > 40) {
				Toast.makeText(RegisterDataActivity.this,
						"昵称不能超过20个字符", Toast.LENGTH_LONG)
						.show();
				return;
			}
			// The region is required only through provinceName; city and district are not checked.
			if (provinceName == null) {
				Toast.makeText(RegisterDataActivity.this, "地区不能为空",
						Toast.LENGTH_LONG).show();
				return;
			}
			if ("".equals(detailAddress)) {
				Toast.makeText(RegisterDataActivity.this, "详细地址不能为空",
						Toast.LENGTH_LONG).show();
				return;
			}
			if (detailAddress.length() > 200) {
				Toast.makeText(RegisterDataActivity.this,
						"详细地址不能超过100个字符",
						Toast.LENGTH_LONG).show();
				return;
			}
			// 提交数据到服务器
			submitUserInfo();
			break;
		}
	}

	@Override
	public void onTitleBarListener(View view) {
		switch (view.getId()) {
		case R.id.titlebar_right:
			onBackPressed();
			break;
		}
	}
}
