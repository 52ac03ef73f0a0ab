/*
 * Second registration step. It reads the phone number and noteCode extras from the launching
 * Intent, takes a password typed twice, and posts a registration request. The password is checked
 * locally: it needs at least six characters and both entries must match. It is then encrypted with
 * CryptoUtils and serialised with fastjson into a RegisterPBean. The response goes to
 * RegisterResponseCallback together with the encrypted password. updateUserInfo and
 * showCongratsDialog are package-visible, so other classes in this package can trigger the profile
 * update and the closing dialog.
 */
package com.peltania.peltania.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.RegisterPBean;
import com.peltania.peltania.bean.UserModifyPBean;
import com.peltania.peltania.dialog.CryptoUtils;
import com.peltania.peltania.dialog.KeyboardUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 注册第二步 设置密码
 */
@EActivity(R.layout.activity_register2)
public class Register2Activity extends BaseActivity {

	@App
	BaseApp app;

	@ViewById(R.id.register2_password_text)
	EditText passwordText;

	@ViewById(R.id.register2_password_again_text)
	EditText passwordAgainText;

	@ViewById(R.id.register2_layout)
	LinearLayout layout;

	@ViewById(R.id.register2_finish)
	TextView finishButton;

	/** 手机号 */
	private String phoneNumber;

	/** 验证码 */
	private String noteCode;

	private String password;

	private String passwordAgain;

	/**
	 * No code in this class reassigns the four region fields, so updateUserInfo always sends these
	 * default codes and names.
	 */
	private long provinceCode = 440000;

	private long cityCode = 440300;

	private String provinceName = "广东省";

	private String cityName = "深圳市";

	private int[] sourceIds = { 100 };

	@Override
	public void afterInject() {
		super.afterInject();
		Intent intent = getIntent();
		// Either extra is null if the Intent lacks it, and both are forwarded into the
		// RegisterPBean without checks.
		phoneNumber = intent.getStringExtra("phoneNumber");
		noteCode = intent.getStringExtra("noteCode");
	}

	@Override
	public void setupViews() {
		super.setupViews();
		KeyboardUtils.bindHideKeyboard(layout, this);
	}

	@Click({ R.id.register2_finish, R.id.register2_back })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.register2_finish:
			password = passwordText.getText().toString();
			passwordAgain = passwordAgainText.getText().toString();
			// Length is the only strength rule. An empty field or a 5-character entry stops here
			// with a toast, and the match check runs only after the length passes.
			if (password.length() < 6) {
				Toast.makeText(Register2Activity.this, R.string.null_password,
						Toast.LENGTH_LONG).show();
				return;
			} else if (!password.equals(passwordAgain)) {
				Toast.makeText(Register2Activity.this,
						R.string.two_equals_password, Toast.LENGTH_LONG).show();
				return;
			}
			// Only the encrypted form leaves this method. It goes into the request body and is
			// also handed to the callback.
			String encryptPassword = CryptoUtils.encrypt(password);
			String json = JSON.toJSONString(new RegisterPBean(phoneNumber,
					encryptPassword, 20, 1, noteCode, sourceIds));
			// Nothing in this method hides the loading dialog again, because execute returns
			// before the asynchronous response arrives.
			loadingDialog.show();
			OkHttpUtils.postString().url("https://www.decor.example/swallow/register").content(json).build()
					.execute(new RegisterResponseCallback(this, encryptPassword));
			break;
		case R.id.register2_back:
			onBackPressed();
			break;
		}
	}

	/**
	 * 提交用户注册信息
	 */
	final void updateUserInfo() {
		// The address is the two names joined by a comma, for example "广东省,深圳市". The two null
		// arguments are passed to UserModifyPBean as they are.
		String address = provinceName + "," + cityName;
		String json = JSON.toJSONString(new UserModifyPBean(app.userId, null,
				provinceCode, cityCode, null, address, 20));
		loadingDialog.show();
		// The session id from BaseApp is appended to the query string, and the reply is handled by
		// LoginCheckCallback.
		OkHttpUtils.postString()
				.url("https://www.decor.example/swallow/user/info/modify?sid=" + app.sid).content(json)
				.build().execute(new LoginCheckCallback(this));

	}

	final void showCongratsDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(Register2Activity.this);
		AlertDialog alertDialog = builder.create();
		alertDialog.setCanceledOnTouchOutside(false);
		// Cancel is disabled, so the shown dialog can only be closed through its positive button,
		// which is bound to a DistrictChoiceClickListener for this activity.
		builder
				.setTitle("温馨提示")
				.setCancelable(false)
				.setMessage("恭喜您成为示例平台客户会员。")
				.setCancelable(false)
				.setPositiveButton("确定",
						new DistrictChoiceClickListener(Register2Activity.this))
				.show();
	}

}
