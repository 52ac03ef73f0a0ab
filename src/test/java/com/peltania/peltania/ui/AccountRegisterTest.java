/*
 * Covers registering: phone and code, password, the welcome dialog, and the region screen that
 * must be answered before login. The first test follows the whole path and reads the server
 * profile through post to check the default region, then the chosen district. The second test
 * walks each local check and two server refusals: a bad code and a phone already registered.
 */
package com.peltania.peltania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.peltania.peltania.R;
import com.peltania.peltania.dialog.CryptoUtils;

import org.junit.Test;

import backend.Backend;

public class AccountRegisterTest extends AccountTest {
	@Test
	public void registerLogsInThenAsksForTheRegion() {
		click(launch(StartActivity_.class), R.id.start_register);
		Register1Activity step1 = follow(Register1Activity_.class);
		click(step1, R.id.user_serve);
		WebViewActivity terms = follow(WebViewActivity_.class);
		// Tapping the terms link loads the terms page in the web view.
		assertEquals("http://www.app.example/swallow/html/tiaokuan.html?comeFrom=20",
				shadowOf(terms.webView).getLastLoadedUrl());
		// Going back from the terms returns to step 1.
		terms.onBackPressed();

		String phone = freshPhone();
		type(step1, R.id.register_phone_text, phone);
		sendCode(step1.sendCodeButton);
		type(step1, R.id.register_notecode_text, Backend.lastVcode(phone));
		click(step1, R.id.register1_next);
		Register2Activity step2 = follow(Register2Activity_.class);
		type(step2, R.id.register2_password_text, "pass123");
		type(step2, R.id.register2_password_again_text, "pass123");
		click(step2, R.id.register2_finish);

		// Registered and logged in; the default region was sent as the profile update.
		press(dialogWith("恭喜您成为示例平台客户会员。"), "确定");
		// Once the welcome dialog is confirmed, the account is logged in and its phone and
		// encrypted password are saved.
		assertEquals(phone, app.phone);
		assertNotNull(app.sid);
		assertEquals(phone, app.prefs.getString("phone", ""));
		assertEquals(CryptoUtils.encrypt("pass123"), app.prefs.getString("pwdMd5", ""));
		String profile = post("/user/info/find?sid=" + app.sid, "{}");
		// A default region was sent before the user chose any.
		assertTrue(profile, profile.contains("\"areaDesc\":\"广东省,深圳市\""));
		String login = "{\"account\":\"" + phone + "\",\"loginPwd\":\"" + CryptoUtils.encrypt("pass123") + "\"}";
		await(() -> post("/login", login).contains("\"jpushAlias\":\"" + app.userId + "\""));

		// The region screen cannot be left before a region is chosen; the chosen one is saved, then login.
		DistrictChoiceActivity region = follow(DistrictChoiceActivity_.class);
		// The region screen replaces both register steps.
		assertTrue(step1.isFinishing() && step2.isFinishing());
		// Going back before a region is chosen is refused with a dialog.
		region.onBackPressed();
		press(dialogWith("为了更好的为您服务，请先选择您的地区！"), "好的");
		pick(region, "广东省");
		pick(region, "深圳市");
		pick(region, "南山区");
		// After the chosen region is saved, a dialog sends the user to the login screen.
		press(dialogWith("请先返回到登录界面登录!"), "好的");
		nextStarted(LoginActivity_.class);
		assertTrue(region.isFinishing());
		profile = post("/user/info/find?sid=" + app.sid, "{}");
		assertTrue(profile, profile.contains("\"districtName\":\"南山区\""));
	}

	@Test
	public void registerChecksPhoneCodeAgreementAndPasswords() {
		Register1Activity step1 = launch(Register1Activity_.class);
		for (int button : new int[] {R.id.register_notecode_btn, R.id.register1_next}) {
			type(step1, R.id.register_phone_text, "");
			click(step1, button);
			assertEquals(string(R.string.null_phone), latestToast());
			// An eleven-digit number the app still rejects as a phone.
			type(step1, R.id.register_phone_text, "12345678901");
			click(step1, button);
			assertEquals(string(R.string.real_phone), latestToast());
		}
		type(step1, R.id.register_phone_text, freshPhone());
		click(step1, R.id.register1_next);
		assertEquals(string(R.string.null_smsCode), latestToast());
		type(step1, R.id.register_notecode_text, "000000");
		// With the agreement unticked, next stops with a toast before the code is checked.
		step1.agreeCheckBox.setChecked(false);
		click(step1, R.id.register1_next);
		assertEquals("请阅读并同意《用户服务条款》", latestToast());
		step1.agreeCheckBox.setChecked(true);
		click(step1, R.id.register1_next);
		// With the box ticked, the server rejects the code.
		awaitToast("验证码错误或已过期");

		Register2Activity step2 = launch(new Intent(app, Register2Activity_.class)
				.putExtra("phoneNumber", newAccount("pass123")).putExtra("noteCode", "000000"));
		// Five digits are too short and give the null_password toast.
		type(step2, R.id.register2_password_text, "12345");
		click(step2, R.id.register2_finish);
		assertEquals(string(R.string.null_password), latestToast());
		type(step2, R.id.register2_password_text, "123456");
		type(step2, R.id.register2_password_again_text, "123457");
		click(step2, R.id.register2_finish);
		assertEquals(string(R.string.two_equals_password), latestToast());
		type(step2, R.id.register2_password_again_text, "123456");
		click(step2, R.id.register2_finish);
		awaitToast("该手机号已注册");
	}
}
