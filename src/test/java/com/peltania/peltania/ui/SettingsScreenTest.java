/*
 * Exercises the settings screen with nobody logged in and with a fresh account: cache size and
 * clearing, the push switch, the terms and about rows, and logout. The push test builds the
 * activity twice, so the switch's state must survive in prefs under jPushTag between the two
 * builds.
 */
package com.peltania.peltania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;

import cn.jpush.android.api.JPushInterface;

import com.peltania.peltania.AppTestCase;
import com.peltania.peltania.R;
import com.peltania.peltania.dialog.SessionManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** Issue 8 job 1: the settings screen (MySetActivity) as the Me tab opens it. */
public class SettingsScreenTest extends AppTestCase {

	@Test
	public void cacheSizeShownAndCleared() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File cached = new File(app.getExternalCacheDir(), "pic.png");
		File stored = new File(app.getExternalFilesDir(null), "notes.txt");
		// 2048 plus 1024 bytes make 3072, shown as 3.00KB, so the size counts the external cache
		// and the external files directory together.
		Files.write(cached.toPath(), new byte[2048]);
		Files.write(stored.toPath(), new byte[1024]);
		MySetActivity set = launch(MySetActivity_.class);
		assertEquals("3.00KB", text(set, R.id.eliminate_cache_tv));
		// Nobody is logged in here, so the logout button stays hidden.
		assertEquals(View.GONE, set.findViewById(R.id.exit_login_btn).getVisibility());
		click(set, R.id.eliminate_cache_layout);
		// After clearing, the size reads 0.0B, and both files are gone, as checked below.
		assertEquals("0.0B", text(set, R.id.eliminate_cache_tv));
		assertEquals("清理完成", latestToast());
		assertFalse(cached.exists() || stored.exists());
	}

	@Test
	public void pushSwitchStopsAndResumesPushAndIsRemembered() {
		// setup() takes the activity to resumed and pause() is called before the checks, so
		// anything the screen does up to its pause is covered by them.
		ActivityController<MySetActivity_> screen = Robolectric.buildActivity(MySetActivity_.class).setup();
		CheckBox push = (CheckBox) screen.get().findViewById(R.id.on_off_box);
		// On a fresh app, with no jPushTag stored, the switch starts checked.
		assertTrue(push.isChecked());
		push.performClick();
		screen.pause();
		assertFalse(push.isChecked());
		assertTrue(JPushInterface.isPushStopped(app));
		assertFalse(app.prefs.getBoolean("jPushTag", true));

		// A second activity reads the stored false, so its switch starts unchecked; clicking it
		// resumes push and stores true.
		screen = Robolectric.buildActivity(MySetActivity_.class).setup();
		push = (CheckBox) screen.get().findViewById(R.id.on_off_box);
		assertFalse(push.isChecked());
		push.performClick();
		screen.pause();
		assertFalse(JPushInterface.isPushStopped(app));
		assertTrue(app.prefs.getBoolean("jPushTag", false));
	}

	@Test
	public void termsAndAboutOpen() {
		MySetActivity set = launch(MySetActivity_.class);
		click(set, R.id.serve_clause_layout);
		Intent terms = nextStarted(WebViewActivity_.class);
		assertEquals("http://www.homefit.example/swallow/html/tiaokuan.html", terms.getStringExtra("url"));
		assertTrue(visibleTexts(launch(terms).getWindow().getDecorView()).contains("服务条款"));
		click(set, R.id.about_we_layout);
		assertTrue(visibleTexts(follow(AboutUsActivity_.class).getWindow().getDecorView()).contains("关于美宅网"));
	}

	@Test
	public void logoutAsksThenEndsTheSavedLogin() {
		// A newly made account is logged in so that the logout button is shown.
		loginAs(newAccount("123456"), "123456");
		MySetActivity set = launch(MySetActivity_.class);
		assertEquals(View.VISIBLE, set.findViewById(R.id.exit_login_btn).getVisibility());
		click(set, R.id.exit_login_btn);
		AlertDialog ask = (AlertDialog) latestDialog();
		assertTrue(visibleTexts(ask.getWindow().getDecorView()).contains("确定要退出吗？"));
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming starts the start screen, ends the session, clears userQuery and hides the
		// button on the settings screen that is still open.
		nextStarted(StartActivity_.class);
		assertFalse(SessionManager.isLoggedIn());
		assertNull(app.userQuery);
		assertEquals(View.GONE, set.findViewById(R.id.exit_login_btn).getVisibility());
	}
}
