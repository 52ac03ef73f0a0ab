/*
 * Covers logging in: from the login screen, its local and server-side checks, the main screen's
 * silent login with saved credentials, and the Me tab's login on resume. Each test makes its own
 * account through newAccount. It checks the session in app (phone, sid, userQuery), the saved
 * prefs, and the heartbeat service start that follows a login.
 */
package com.peltania.peltania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioGroup;

import com.peltania.peltania.R;
import com.peltania.peltania.dialog.CryptoUtils;

import org.junit.Test;

public class AccountLoginTest extends AccountTest {
	@Test
	public void loginFromTheLoginScreen() {
		String phone = newAccount("pass123");
		// A saved phone is prefilled into the login screen's phone field.
		app.prefs.edit().putString("phone", phone).commit();
		LoginActivity login = launch(LoginActivity_.class);
		assertEquals(phone, text(login, R.id.login_phone_et));
		type(login, R.id.login_password_et, "pass123");
		click(login, R.id.login_login_btn);
		await(() -> login.isFinishing());
		assertEquals(phone, app.phone);
		assertNotNull(app.sid);
		// The password is saved only as CryptoUtils.encrypt of the typed text, under the pwdMd5
		// key.
		assertEquals(CryptoUtils.encrypt("pass123"), app.prefs.getString("pwdMd5", ""));
		// A new account's profile reports province code 0.
		assertEquals(0, app.userQuery.getData().getProvinceCode());
		// A successful login starts the heartbeat service, which the app keeps as heartBeatIntent.
		assertEquals(app.heartBeatIntent.getComponent(), shadowOf(app).getNextStartedService().getComponent());
		String again = "{\"account\":\"" + phone + "\",\"loginPwd\":\"" + CryptoUtils.encrypt("pass123") + "\"}";
		// Polls the server's login reply until its jpushAlias matches app.userId.
		await(() -> post("/login", again).contains("\"jpushAlias\":\"" + app.userId + "\""));
	}

	@Test
	public void loginChecksPhoneAndPasswordAndShowsTheServerMessage() {
		LoginActivity login = launch(LoginActivity_.class);
		click(login, R.id.login_login_btn);
		assertEquals(string(R.string.null_phone), latestToast());
		// Ten digits fail the phone-format check.
		type(login, R.id.login_phone_et, "1380013800");
		click(login, R.id.login_login_btn);
		assertEquals(string(R.string.real_phone), latestToast());
		type(login, R.id.login_phone_et, newAccount("pass123"));
		// Five characters fall below the six-character minimum named in the toast.
		type(login, R.id.login_password_et, "12345");
		click(login, R.id.login_login_btn);
		assertEquals("请输入6~20位登录密码", latestToast());
		type(login, R.id.login_password_et, "pass124");
		click(login, R.id.login_login_btn);
		// The wrong-password message comes back from the server, so it is awaited, not read at
		// once.
		awaitToast("密码错误");
		assertNull(app.sid);
		assertTrue(!login.isFinishing());
	}

	@Test
	public void mainLogsInWithTheSavedLoginElseOpensStart() {
		String phone = newAccount("pass123");
		// The saved pwdMd5 is the encrypted correct password, so the main screen logs in without
		// asking.
		saveLogin(phone, CryptoUtils.encrypt("pass123"));
		launch(MainActivity_.class);
		await(() -> app.userQuery != null);
		assertEquals(phone, app.phone);
		assertEquals(app.heartBeatIntent.getComponent(), shadowOf(app).getNextStartedService().getComponent());
		// After a silent login nothing is queued, not even the start screen.
		assertNull(shadowOf(app).getNextStartedActivity());

		// A saved password the server rejects makes the main screen open the start screen.
		saveLogin(phone, CryptoUtils.encrypt("pass124"));
		launch(MainActivity_.class);
		nextStarted(StartActivity_.class);
	}

	@Test
	public void meTabLogsInSilentlyOnResume() {
		String phone = newAccount("pass123");
		loginAs(phone, "pass123");
		// Child 3 of the tab group is the Me tab. Its resume logs in silently and then shows the
		// phone.
		MainActivity main = launch(MainActivity_.class);
		((RadioGroup) main.findViewById(R.id.main_rgs)).getChildAt(3).performClick();
		await(() -> phone.equals(text(main, R.id.me_login_tv)));
	}
}
