/*
 * Tests the update check that MainActivity runs at launch against the backend's upgrade reply.
 * Each test launches Main and waits for the update dialog, then clicks its buttons through press,
 * which also idles the main looper so posted work runs. Before launch, the installed version code,
 * the wifi state and the APK signatures are set on Robolectric's shadows. The download tests pick
 * the ACTION_VIEW intent out of all started activities with awaitInstall, then compare it and the
 * file at apk in checkInstall.
 */
package com.peltania.peltania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.peltania.peltania.AppTestCase;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Issue 8 jobs 2 and 3: the update check Main runs (AppUpdateChecker), its marks on the Me tab and in settings, and
 * the version screen settings opens. The server offers 1.1 to versionCode 1 (optional) and forces it below 1.
 */
public class SettingsUpdateTest extends AppTestCase {
	/**
	 * The download path the tests expect; checkInstall compares the install intent's data and the
	 * file's length against it.
	 */
	private final File apk = new File(Environment.getExternalStorageDirectory(), "peltania.apk");

	@Before
	public void mountStorage() {
		// Mounted before each test so the code under test sees external storage as available.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void optionalUpdateOnMainCanBeIgnoredAndMarksMeTabAndSettings() {
		MainActivity main = mainWithUpdateDialog();
		AlertDialog dialog = (AlertDialog) latestDialog();
		List<String> texts = visibleTexts(dialog.getWindow().getDecorView());
		// The first visible text is the title carrying the offered version, and the second is the
		// release notes.
		assertEquals("发现新版本 1.1", texts.get(0));
		assertTrue(texts.get(1), texts.get(1).startsWith("更新内容：\n1. 新增装修进度照片"));
		assertTrue(texts.containsAll(List.of("立即更新", "忽略")));
		// The negative button is the ignore choice; the dialog closes but newVersionAvailable
		// stays set, so the Me-tab dot and the settings image still show.
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());

		MySetActivity set = settingsFromMeTab(main);
		assertEquals(View.VISIBLE, set.findViewById(R.id.examine_update_img).getVisibility());
		assertEquals(View.GONE, set.findViewById(R.id.examine_update_tv).getVisibility());
		click(set, R.id.examine_update_layout);
		nextStarted(VersionUpdateActivity_.class);
	}

	@Test
	public void upToDateAppClearsTheMarksAndSettingsSaysSo() {
		mainWithUpdateDialog();
		// Version code 1 gets an offer and 2 does not, because the backend answers NO_UPDATE once
		// versionNo reaches its own, so a new check clears newVersionAvailable.
		PackageInfo installed = packages().getInternalMutablePackageInfo(app.getPackageName());
		installed.versionCode = 2;
		installed.versionName = "1.1";
		// A second Main launch reruns the check with the raised code; the dialog from the first
		// launch is left as it is.
		MainActivity main = launch(MainActivity_.class);
		nextStarted(StartActivity_.class);
		await(() -> !app.newVersionAvailable);
		MySetActivity set = settingsFromMeTab(main);
		// The row shows the installed versionName, so setting it to 1.1 is what makes it end in
		// V1.1.
		assertEquals("当前版本V1.1", text(set, R.id.examine_update_tv));
		click(set, R.id.examine_update_layout);
		assertEquals("恭喜你，当前已是最新版本了", latestToast());
	}

	@Test
	public void forcedUpdateOnWifiDownloadsHandsOnTheInstallAndExits() {
		// Code 0 is below the backend's minimum, so the offer is forced: there is no ignore button
		// and no cancel on an outside touch.
		installedVersionCode(0);
		wifi(true);
		// The installed app and the download are given matching signatures; the mobile-network
		// test, which sets none, ends with no install.
		signedDownload();
		mainWithUpdateDialog();
		AlertDialog dialog = (AlertDialog) latestDialog();
		assertFalse(visibleTexts(dialog.getWindow().getDecorView()).contains("忽略"));
		assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		Dialog progress = latestDialog();
		assertTrue(visibleTexts(progress.getWindow().getDecorView()).contains("正在下载更新"));
		checkInstall(awaitInstall());
		// 65536 bytes show as 64K/64K at 100%; the dialog's counters are awaited because they are
		// still updating when the install intent appears.
		await(() -> "100%".equals(((TextView) progress.findViewById(R.id.progress_percent)).getText().toString()));
		assertEquals("64K/64K", ((TextView) progress.findViewById(R.id.progress_number)).getText().toString());
		await(() -> Integer.valueOf(1).equals(exitStatus));
	}

	@Test
	public void forcedUpdateBackExits() {
		installedVersionCode(0);
		mainWithUpdateDialog();
		try {
			// A SecurityException from the key dispatch is caught and ignored so that the check on
			// exitStatus still runs.
			latestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		} catch (SecurityException exited) {
		}
		assertEquals(Integer.valueOf(1), exitStatus);
	}

	@Test
	public void mobileNetworkAsksFirstAndAnApkOfAnotherSignerIsNotInstalled() {
		wifi(false);
		mainWithUpdateDialog();
		press((AlertDialog) latestDialog(), DialogInterface.BUTTON_POSITIVE);
		AlertDialog mobile = (AlertDialog) latestDialog();
		assertTrue(visibleTexts(mobile.getWindow().getDecorView())
				.containsAll(List.of("当前为移动网络，您确定更新吗?", "确定", "暂不更新")));
		press(mobile, DialogInterface.BUTTON_POSITIVE);
		// No signatures are set here, so the downloaded file stays on disk, nothing is started and
		// the app does not exit.
		awaitToast("下载新版本失败");
		assertTrue(apk.isFile());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertNull(exitStatus);
	}

	@Test
	public void versionScreenShowsNotesAsksOnMobileThenDownloadsAndHandsOnTheInstall() {
		wifi(false);
		MainActivity main = mainWithUpdateDialog();
		latestDialog().dismiss();
		click(settingsFromMeTab(main), R.id.examine_update_layout);
		VersionUpdateActivity screen = follow(VersionUpdateActivity_.class);
		// versionInfo is set once the screen's own check has answered, and the texts are read only
		// after that.
		await(() -> screen.versionInfo != null);
		assertEquals("发现新版本：1.1", text(screen, R.id.version_tv));
		assertTrue(text(screen, R.id.update_content).startsWith("更新内容：\n1. 新增装修进度照片"));
		// An empty reply leaves the screen as it is.
		new VersionUpdateCallback(screen).onResponse("");
		assertFalse(app.getString(R.string.exception_hint).equals(latestToast()));

		click(screen, R.id.update_btn);
		AlertDialog mobile = (AlertDialog) latestDialog();
		assertTrue(visibleTexts(mobile.getWindow().getDecorView())
				.containsAll(List.of("当前为移动网络，您确定更新吗?", "确定", "暂不更新")));
		press(mobile, DialogInterface.BUTTON_POSITIVE);
		assertTrue(visibleTexts(latestDialog().getWindow().getDecorView()).contains("正在下载更新"));
		checkInstall(awaitInstall());
	}

	/** Main as the app opens it (nobody logged in, so it also opens the start screen), until its update dialog shows. */
	private MainActivity mainWithUpdateDialog() {
		MainActivity main = launch(MainActivity_.class);
		nextStarted(StartActivity_.class);
		// The check's reply comes after launch, so this waits until the newest dialog is a showing
		// AlertDialog.
		await(() -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
		assertTrue(app.newVersionAvailable);
		return main;
	}

	/** The Me tab (its new-version dot follows the check), then its settings row. */
	private MySetActivity settingsFromMeTab(MainActivity main) {
		((RadioGroup) main.findViewById(R.id.main_rgs)).getChildAt(3).performClick();
		// Idling lets the tab switch's posted work run before the dot is read.
		shadowOf(Looper.getMainLooper()).idle();
		// The dot has to follow newVersionAvailable either way, so the same helper also serves the
		// up-to-date test.
		assertEquals(app.newVersionAvailable ? View.VISIBLE : View.GONE, main.findViewById(R.id.me_set_new).getVisibility());
		click(main, R.id.me_set);
		return follow(MySetActivity_.class);
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent awaitInstall() {
		Intent[] install = new Intent[1];
		await(() -> {
			// Drains every started activity and keeps the last ACTION_VIEW one; other starts, such
			// as StartActivity, are skipped.
			for (Intent next; (next = shadowOf(BaseApp.getInstance()).getNextStartedActivity()) != null; ) {
				install[0] = Intent.ACTION_VIEW.equals(next.getAction()) ? next : install[0];
			}
			return install[0] != null;
		});
		return install[0];
	}

	/** The installer is handed the APK downloaded from the url the server gave. */
	private void checkInstall(Intent install) {
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// 65536 bytes is the full download, the same size the progress dialog shows as 64K.
		assertEquals(65536, apk.length());
	}

	private ShadowPackageManager packages() {
		return shadowOf(app.getPackageManager());
	}

	/** An older build is installed. */
	private void installedVersionCode(int code) {
		packages().getInternalMutablePackageInfo(app.getPackageName()).versionCode = code;
	}

	/** The device reads the downloaded file as this app signed with the installed app's key. */
	private void signedDownload() {
		PackageInfo installed = packages().getInternalMutablePackageInfo(app.getPackageName());
		// The installed app and the archive share this one signature array, so any comparison of
		// their signatures finds them equal.
		installed.signatures = new Signature[] {new Signature("3082010a")};
		PackageInfo archive = new PackageInfo();
		archive.packageName = app.getPackageName();
		archive.signatures = installed.signatures;
		// The shadow package manager answers for the apk path with this info instead of parsing
		// the file.
		packages().setPackageArchiveInfo(apk.getAbsolutePath(), archive);
	}

	private void wifi(boolean connected) {
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only the wifi entry is replaced; with connected false it reports both detailed and plain
		// state as disconnected.
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(connected
				? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
	}
}
