/*
 * Each test class calls startBackend, which starts the backend and installs ExitGuard once. Before
 * each test, setUpApp takes the app instance, clears exitStatus and reads the cleartext log once.
 * After each test, that log is read again and checked. The waiting helpers (await, settle,
 * nextStarted, follow) run the main looper themselves in a loop, so callbacks that network threads
 * post there run inside the test's own thread.
 */
package com.peltania.peltania;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * Base of the app's tests: the backend replacement runs once per JVM, each test gets a fresh BaseApp_ from the
 * manifest, and helpers follow the app's own screen changes and wait for its replies on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {
	/** Status of the last System.exit the app asked for; the JVM itself stays up. */
	public static volatile Integer exitStatus;

	/**
	 * Set from BaseApp.getInstance before every test.
	 */
	protected BaseApp app;

	@BeforeClass
	public static void startBackend() {
		Backend.start();
		// Installed only when not already present, since every test class runs this method again.
		if (!(System.getSecurityManager() instanceof ExitGuard)) {
			System.setSecurityManager(new ExitGuard());
		}
	}

	@Before
	public void setUpApp() {
		app = BaseApp.getInstance();
		// Cleared so that an exit from an earlier test is not read as this one's.
		exitStatus = null;
		// The result is discarded here; only what the same call returns after the test is checked.
		Backend.takeCleartext();
		showStatusBar();
	}

	/** The device has a phone's 24 dp status bar, so windows get its inset, as the status-bar tint expects. */
	static void showStatusBar() {
		try {
			// Looked up by name and made accessible, so the call works even where these members
			// are not public; a missing class or member fails the test.
			Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
			java.lang.reflect.Method forDisplay = systemUi.getMethod("systemUiForDefaultDisplay");
			java.lang.reflect.Method setBehavior = systemUi.getMethod("setStatusBarBehavior",
					Class.forName("org.robolectric.shadows.SystemUi$StatusBarBehavior"));
			java.lang.reflect.Field standard = systemUi.getField("STANDARD_STATUS_BAR");
			forDisplay.setAccessible(true);
			setBehavior.setAccessible(true);
			standard.setAccessible(true);
			setBehavior.invoke(forDisplay.invoke(null), standard.get(null));
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Session ids, passwords, SMS codes, personal details and the upgrade reply travel only over https. */
	@After
	public void nothingSensitiveWentInClearText() {
		// String.valueOf turns a null log into "null", which becomes one line that matches neither
		// check.
		for (String request : String.valueOf(Backend.takeCleartext()).split("\n")) {
			// matches needs the whole line to be one of these paths, such as "/swallow/login" or
			// "/swallow/sms/vcode"; "sid=" fails the test anywhere in a line.
			org.junit.Assert.assertFalse("sent in clear text: " + request, request.contains("sid=")
					|| request.matches("/swallow/(login|register|sms/.*|booking/order|app/upgrade)"));
		}
	}

	/** Runs the main looper until the condition holds (replies arrive on other threads), at most 30 s. */
	public static void await(Callable<Boolean> condition) {
		// The deadline uses the wall clock, not looper time, so this is 30 s of real waiting.
		long end = System.currentTimeMillis() + 30000;
		try {
			while (true) {
				shadowOf(Looper.getMainLooper()).idle();
				// Boolean.TRUE.equals treats a null result as not met yet.
				if (Boolean.TRUE.equals(condition.call())) {
					return;
				}
				if (System.currentTimeMillis() > end) {
					// The latest toast text goes into the message to show what the app last
					// reported.
					throw new AssertionError("condition not met in time; last toast: " + ShadowToast.getTextOfLatestToast());
				}
				Thread.sleep(10);
			}
		} catch (AssertionError | RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Starts a screen as the system would for the intent (its class named by the intent). */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T launch(Intent intent) {
		try {
			// The intent must name a component; its class name picks the activity class to build.
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			// setup drives the activity through create, start and resume until it is visible
			// before returning it.
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	public static <T extends Activity> T launch(Class<T> type) {
		return launch(new Intent(BaseApp.getInstance(), type));
	}

	/** The next screen the app asked to start, waiting for it; fails if it opens another one. */
	public static Intent nextStarted(Class<? extends Activity> expected) {
		final Intent[] next = new Intent[1];
		// The one-slot array keeps the intent the lambda polled; getNextStartedActivity removes
		// each intent it returns, so each start is seen only once.
		await(() -> (next[0] = shadowOf(BaseApp.getInstance()).getNextStartedActivity()) != null);
		// Fails if the first started screen is another class, even if the expected one comes
		// later.
		org.junit.Assert.assertEquals(expected.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	/** Opens the next screen the app asked for, as the system would. */
	public static <T extends Activity> T follow(Class<T> expected) {
		return launch(nextStarted(expected));
	}

	/** A phone no account has yet. */
	public static String freshPhone() {
		// Eight zero-padded digits of microseconds: a nanoTime of 123456789012345 gives
		// 123456789012 µs, then 56789012, and the phone 13756789012.
		return "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
	}

	/** Makes a new account on the backend (SMS code, then register) for a test's setup; returns its phone. */
	public static String newAccount(String password) {
		String phone = freshPhone();
		// Must come before the register call, because lastVcode then reads the code the backend
		// made for this phone.
		post("/sms/vcode", "{\"phone\":\"" + phone + "\",\"comeFrom\":20}");
		String body = post("/register", "{\"account\":\"" + phone + "\",\"loginPwd\":\""
				+ com.peltania.peltania.dialog.CryptoUtils.encrypt(password) + "\",\"smsCode\":\""
				+ Backend.lastVcode(phone) + "\",\"comeFrom\":20,\"accountType\":1}");
		// The reply body is the failure message, so a rejected registration shows what the server
		// said.
		org.junit.Assert.assertTrue(body, body.contains("SUCCESS"));
		return phone;
	}

	/** A plain request to the backend replacement (test setup only), returning the reply body. */
	public static String post(String path, String json) {
		try {
			// The path is appended after the fixed /swallow base; this goes around the app's own
			// HTTP client.
			java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
					"https://www.decor.example/swallow" + path).openConnection();
			// setDoOutput makes HttpURLConnection send the body as a POST.
			c.setDoOutput(true);
			c.getOutputStream().write(json.getBytes("UTF-8"));
			// Reading the input stream completes the request; an error status throws IOException
			// and becomes an AssertionError.
			return new String(c.getInputStream().readAllBytes(), "UTF-8");
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Logs in through the app's own login screen and waits until it has the profile and closed. */
	public static void loginAs(String phone, String password) {
		Activity login = launch(com.peltania.peltania.ui.LoginActivity_.class);
		type(login, R.id.login_phone_et, phone);
		type(login, R.id.login_password_et, password);
		click(login, R.id.login_login_btn);
		// Both conditions are set on success in LoginUserInfoCallback: the profile is stored and
		// the screen finishes.
		await(() -> login.isFinishing() && BaseApp.getInstance().userQuery != null);
	}

	/**
	 * A finger drags the frame down from its top and lets go; the app must start a refresh, which must end with the
	 * reload seen and the frame back in place. The frame scrolls by animation, so time moves on in small steps.
	 */
	public static void pull(PtrFrameLayout frame, Callable<Boolean> reloaded) {
		long t = SystemClock.uptimeMillis();
		float x = frame.getWidth() / 2f;
		// The touch starts in the middle of the frame's width, 5 px from its top.
		frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
		for (int i = 1; i <= 20; i++) {
			// Twenty moves, 10 ms and 30 px apart, end at y 605, a 600 px drag.
			frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 5 + i * 30, 0));
		}
		// Released at t + 220 ms, where the last move ended.
		frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 605, 0));
		// Checked right after release: a drag this long must already have started the refresh.
		assertTrue("no refresh started", frame.isRefreshing());
		settle(() -> !frame.isRefreshing() && frame.getContentView().getTop() == 0 && reloaded.call());
	}

	/** Runs the main looper while time moves on in small steps (animations re-post at once), until done and idle. */
	public static void settle(Callable<Boolean> done) {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		try {
			// Up to 3000 rounds of 10 ms, so about 30 s of simulated time.
			for (int i = 0; i < 3000; i++) {
				// At most 20 tasks per round, so an animation that re-posts itself cannot stop
				// time from moving on.
				for (int k = 0; k < 20 && !looper.isIdle(); k++) {
					looper.runOneTask();
				}
				// done is checked only when the looper has nothing left to run.
				if (looper.isIdle() && done.call()) {
					return;
				}
				// Advances the simulated clock so delayed and animation tasks come due; the short
				// real sleep gives other threads time to post.
				ShadowSystemClock.advanceBy(Duration.ofMillis(10));
				Thread.sleep(5);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		throw new AssertionError("not settled in time");
	}

	/** Waits until the image view shows the picture the backend serves at this url. */
	public static void awaitPicture(ImageView view, String url) {
		int colour;
		try (InputStream in = new URL(url).openStream()) {
			// The first pixel of the picture, fetched directly, stands for the image; the view
			// matches once its bitmap has the same top-left colour.
			colour = BitmapFactory.decodeStream(in).getPixel(0, 0);
		} catch (IOException e) {
			throw new AssertionError(e);
		}
		await(() -> view.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0) == colour);
	}

	public static String latestToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Waits for a toast with exactly this text. */
	public static void awaitToast(String text) {
		// Only the latest toast is compared, so an earlier toast with this text does not count.
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	public static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	public static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		org.junit.Assert.assertNotNull("no view " + id, view);
		view.performClick();
		// Runs the work the click posted before the caller looks at the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Sets the text directly; no key events are sent.
	 */
	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The texts a user sees in a view tree, in drawing order. */
	public static List<String> visibleTexts(View root) {
		List<String> out = new ArrayList<>();
		collect(root, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		// A view that is invisible or gone hides its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence t = ((TextView) view).getText();
			// Texts that are only whitespace are skipped; the rest are trimmed.
			if (t != null && t.toString().trim().length() > 0) {
				out.add(t.toString().trim());
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/** Lets the app's own System.exit calls be seen instead of ending the test JVM. */
	static final class ExitGuard extends SecurityManager {
		/**
		 * Allows every other permission check, so only exit is intercepted.
		 */
		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkExit(int status) {
			// Blocked when any frame's class starts with the app package but not with
			// AppTestCase's name; test classes such as AppStart share that package, so exits made
			// while they run are caught too.
			for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
				if (e.getClassName().startsWith("com.peltania.peltania.")
						&& !e.getClassName().startsWith(AppTestCase.class.getName())) {
					exitStatus = status;
					// Throwing stops System.exit, and the status stays readable in exitStatus.
					throw new SecurityException("exit " + status);
				}
			}
		}
	}
}
