/*
 * Covers how a session ends. Logging out from settings leads to the start screen. The Me tab then
 * asks for login on every entry that needs it. A sid the server rejects, seen by a normal request
 * or by a heartbeat, clears the session and the saved password.
 */
package com.peltania.peltania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.peltania.peltania.R;
import com.peltania.peltania.service.HeartBeatService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

public class AccountSessionTest extends AccountTest {
	@Test
	public void logoutLeadsToStartAndTheMeTabAsksForLogin() {
		loginAs(newAccount("pass123"), "pass123");
		MySetActivity settings = launch(MySetActivity_.class);
		click(settings, R.id.exit_login_btn);
		press(dialogWith("确定要退出吗？"), "确定");
		nextStarted(StartActivity_.class);
		// After logout the settings screen hides its logout button.
		assertEquals(View.GONE, settings.logoutButton.getVisibility());
		assertEquals("", app.prefs.getString("pwdMd5", ""));
		assertNull(app.userQuery);

		MainActivity main = launch(MainActivity_.class);
		// Without a login, the main screen asks for the start screen.
		nextStarted(StartActivity_.class);
		((RadioGroup) main.findViewById(R.id.main_rgs)).getChildAt(3).performClick();
		await(() -> "未登录".equals(text(main, R.id.me_login_tv)));
		// Each of these entries shows the not-logged-in dialog, and its login button opens the
		// login screen.
		for (int entry : new int[] {R.id.me_my_data, R.id.me_fitment_form, R.id.me_modify_password}) {
			click(main, entry);
			press(dialogWith("尊敬的客户您好，您还未登录哦！"), "登录");
			nextStarted(LoginActivity_.class);
		}
		// The head image opens the login screen directly, without the dialog.
		click(main, R.id.me_head_img);
		nextStarted(LoginActivity_.class);
	}

	@Test
	public void rejectedSidEndsTheSessionInRequestsAndInTheHeartbeat() {
		String phone = newAccount("pass123");
		loginAs(phone, "pass123");
		// A sid the server rejects makes My Data's first request end the session.
		app.sid = "expired";
		launch(MyDataActivity_.class);
		awaitToast(string(R.string.server_time_out));
		assertNull(app.sid);
		assertNull(app.userQuery);
		assertEquals("", app.prefs.getString("pwdMd5", ""));

		loginAs(phone, "pass123");
		// The heartbeat intent from the second login builds the service below.
		Intent heartbeat = shadowOf(app).getNextStartedService();
		assertEquals(app.heartBeatIntent.getComponent(), heartbeat.getComponent());
		app.sid = "expired";
		ServiceController<HeartBeatService> service = Robolectric.buildService(HeartBeatService.class, heartbeat)
				.create().startCommand(0, 1);
		await(() -> app.sid == null);
		// The service is destroyed once the session has ended.
		service.destroy();
		assertNull(app.userQuery);
		assertEquals("", app.prefs.getString("pwdMd5", ""));
	}
}
