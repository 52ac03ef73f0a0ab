/*
 * Exercises the app's background work end to end: the heartbeat service that login starts, the
 * default crash handler, the JPush, network-state and Weixin receivers declared in the manifest,
 * and the push alias the server records after login or registration. The tests talk to the backend
 * over HTTP through post and serverLogin. deliver is the shared path for every receiver: it checks
 * that the manifest resolves a broadcast to exactly the expected class, sends it, and drains the
 * main looper so onReceive has run before the test goes on.
 */
package com.peltania.peltania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.peltania.peltania.dialog.CryptoUtils;
import com.peltania.peltania.dialog.SessionManager;
import com.peltania.peltania.receive.JpushReceiver;
import com.peltania.peltania.receive.NetworkStateReceiver;
import com.peltania.peltania.receive.WeixinRegister;
import com.peltania.peltania.service.HeartBeatService;
import com.peltania.peltania.ui.MainActivity_;
import com.peltania.peltania.ui.Register2Activity_;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Issue 8 jobs that run without a screen of their own: heartbeat, crash handler, manifest receivers, push alias. */
public class BackgroundTest extends AppTestCase {

	@Test
	public void heartBeatStartsAfterLoginExpiresARejectedSidAndStopsOnExit() {
		loginAs(newAccount("123456"), "123456");
		// Login must have started this service first; its intent is reused to build a controller
		// that runs the service's create and start command inside the test.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(HeartBeatService.class.getName(), started.getComponent().getClassName());
		ServiceController<HeartBeatService> service = Robolectric.buildService(HeartBeatService.class, started)
				.create().startCommand(0, 1);
		try {
			// Replacing the session id with one the server no longer accepts makes the next
			// heartbeat fail, so the await passes only once the service has cleared sid, which
			// also logs out and drops userQuery.
			app.sid = "session-the-server-ended";
			await(() -> app.sid == null);
			assertFalse(SessionManager.isLoggedIn());
			assertNull(app.userQuery);
		} finally {
			// Destroyed in finally so that a failed assertion does not leave the heartbeat running
			// into the exit check below.
			service.destroy();
		}
		Activity main = launch(MainActivity_.class);
		// The first Back only warns and the second ends the process; that may surface as a
		// SecurityException, which is swallowed so exitStatus and the stopped service can still be
		// checked.
		main.onBackPressed();
		try {
			main.onBackPressed();
		} catch (SecurityException exited) {
		}
		assertEquals(Integer.valueOf(1), exitStatus);
		assertEquals(HeartBeatService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void uncaughtExceptionShowsCrashToastAndEndsProcess() throws Exception {
		// This thread has no handler of its own, so its exception reaches the default handler;
		// join waits until that handler has shown its toast and set exit status 1.
		Thread crashing = new Thread(() -> {
			throw new IllegalStateException("crash");
		});
		crashing.start();
		crashing.join();
		assertEquals(Integer.valueOf(1), exitStatus);
		assertTrue(ShadowToast.showedToast("很抱歉,程序出现异常,即将退出"));
	}

	@Test
	public void manifestReceiversRunForTheirBroadcasts() {
		shadowOf(app).grantPermissions("com.tencent.mm.plugin.permission.SEND");
		// Mobile is reported as disconnected, so NetworkStateReceiver handles the no-connection
		// case.
		shadowOf((ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
				ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
						ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		// One broadcast per JPush action: registration id, custom message, a received notification
		// with title and alert, and an opened notification with no extras.
		deliver(JpushReceiver.class, jpush(JPushInterface.ACTION_REGISTRATION_ID)
				.putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-1"));
		deliver(JpushReceiver.class, jpush(JPushInterface.ACTION_MESSAGE_RECEIVED)
				.putExtra(JPushInterface.EXTRA_MSG_ID, "m1").putExtra(JPushInterface.EXTRA_MESSAGE, "工地已开工"));
		deliver(JpushReceiver.class, jpush(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
				.putExtra(JPushInterface.EXTRA_MSG_ID, "m2").putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "进度")
				.putExtra(JPushInterface.EXTRA_ALERT, "水电验收完成"));
		deliver(JpushReceiver.class, jpush(JPushInterface.ACTION_NOTIFICATION_OPENED));
		deliver(NetworkStateReceiver.class, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		deliver(WeixinRegister.class, new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
	}

	@Test
	public void pushAliasAfterLoginReachesServerAndLoginReportsIt() {
		String phone = newAccount("123456");
		// Before the app logs in, the login reply has no jpushAlias, so the later match shows that
		// the app itself set the alias.
		assertFalse(serverLogin(phone).contains("jpushAlias"));
		loginAs(phone, "123456");
		await(() -> serverLogin(phone).contains("\"jpushAlias\":\"" + app.userId + "\""));
	}

	@Test
	public void pushAliasAfterRegisterReachesServer() {
		// Gives each run a fresh 11-digit number, unlikely to be registered already. Example:
		// nanoTime/1000 = 1234567890123 gives 67890123 modulo 100000000, so the phone is
		// 13767890123; smaller values are zero-padded to 8 digits.
		String phone = "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
		// Makes the backend issue a code, which lastVcode then reads back for the register
		// screen's intent.
		post("/sms/vcode", "{\"phone\":\"" + phone + "\",\"comeFrom\":20}");
		Activity register = launch(new Intent(app, Register2Activity_.class).putExtra("phoneNumber", phone)
				.putExtra("noteCode", Backend.lastVcode(phone)));
		type(register, R.id.register2_password_text, "123456");
		type(register, R.id.register2_password_again_text, "123456");
		click(register, R.id.register2_finish);
		// userId is null until registration has logged in, so it is tested before the expected
		// alias is built from it.
		await(() -> app.userId != null && serverLogin(phone).contains("\"jpushAlias\":\"" + app.userId + "\""));
	}

	private static Intent jpush(String action) {
		// Sends each JPush action with the app's package name as its category; deliver then
		// requires that the manifest resolves it to JpushReceiver alone.
		return new Intent(action).addCategory(BaseApp.getInstance().getPackageName());
	}

	/** The manifest names this receiver for the broadcast, and the receiver runs it without failing. */
	private void deliver(Class<? extends BroadcastReceiver> receiver, Intent broadcast) {
		List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(broadcast);
		// The action is the failure message, so a wrong manifest entry names its broadcast; zero
		// or several matches fail here.
		assertEquals(broadcast.getAction(), 1, receivers.size());
		assertEquals(receiver, receivers.get(0).getClass());
		app.sendBroadcast(broadcast);
		// sendBroadcast only queues delivery; idling the main looper runs onReceive now, so a
		// receiver that throws fails this test.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String serverLogin(String phone) {
		// Logs in the way the app does, with the password passed through CryptoUtils.encrypt, and
		// returns the raw reply text so callers can search it for substrings.
		return post("/login", "{\"account\":\"" + phone + "\",\"comeFrom\":20,\"loginPwd\":\""
				+ CryptoUtils.encrypt("123456") + "\"}");
	}
}
