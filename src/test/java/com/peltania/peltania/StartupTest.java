/*
 * Covers the path from process start to the first usable screen: app setup, the splash screen
 * deciding between the guide (first launch) and an ad followed by Main (later launches), the guide
 * pager, Main's tabs, the start screen, and the double-Back exit. The first-launch choice hangs on
 * the "isFirst" preference, which launchAgain writes before launchSplash starts the launcher
 * intent. Each test reads the started activities in order through nextStarted, follow or launch,
 * so an unexpected extra screen shows up as a mismatch. The swipe test runs with LiveEdgeEffect so
 * that dragging past the last guide page behaves as on a device.
 */
package com.peltania.peltania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.location.BDLocation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.peltania.peltania.dialog.SessionManager;
import com.peltania.peltania.fragment.ExperienceZoneFragment_;
import com.peltania.peltania.fragment.HomeFragment_;
import com.peltania.peltania.fragment.MeFragment_;
import com.peltania.peltania.fragment.Meal699Fragment_;
import com.peltania.peltania.ui.GuideActivity_;
import com.peltania.peltania.ui.LoginActivity_;
import com.peltania.peltania.ui.MainActivity_;
import com.peltania.peltania.ui.Register1Activity_;
import com.peltania.peltania.ui.SplashActivity;
import com.peltania.peltania.ui.SplashActivity_;
import com.peltania.peltania.ui.StartActivity_;
import com.peltania.peltania.ui.WebViewActivity_;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/** App start, splash, guide, the main tabs, the start screen and the double-Back exits. */
public class StartupTest extends AppTestCase {

	@Test
	public void appStartSetsUpServicesAndCrashHandler() {
		// Starting the app must have set up the image loader, push, the Weixin API and the crash
		// handler, with no login and no activity recorded yet.
		assertSame(app, BaseApp_.getApp());
		assertTrue(ImageLoader.getInstance().isInited());
		assertTrue(app.pushEnabled);
		assertNotNull(app.wxApi);
		assertFalse(SessionManager.isLoggedIn());
		assertTrue(app.activities.isEmpty());
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
	}

	@Test
	public void firstLaunchOpensGuide() {
		// No "isFirst" preference has been written, so this counts as the first launch and the
		// splash screen hands over to the guide.
		Activity splash = launchSplash();
		nextStarted(GuideActivity_.class);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void locationFixIsKeptAsLatitudeAndLongitude() {
		SplashActivity splash = (SplashActivity) launchSplash();
		// Overrides only the two getters that the splash screen reads, and calls its location
		// callback directly. The delta of 0 requires the values to be stored exactly as received.
		splash.onReceiveLocation(new BDLocation() {
			@Override
			public double getLatitude() {
				return 22.54;
			}

			@Override
			public double getLongitude() {
				return 113.95;
			}
		});
		assertEquals(22.54, app.latitude, 0);
		assertEquals(113.95, app.longitude, 0);
	}

	@Test
	public void laterLaunchShowsAdThenMain() {
		Activity splash = launchAgain();
		View skip = splash.findViewById(R.id.splash_ahead_layout);
		// The skip control appears once the ad has loaded. At that point the plain splash picture
		// is gone and no screen has been started yet; the next 5 seconds of main-looper time must
		// be enough for the ad to run out and Main to start.
		await(() -> skip.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, splash.findViewById(R.id.splash_img).getVisibility());
		assertNull(shadowOf(app).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		nextStarted(MainActivity_.class);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void adTapOpensItsPageOverMain() {
		Activity splash = launchAgain();
		View ad = splash.findViewById(R.id.splash_action_pic);
		await(ad::isClickable);
		ad.performClick();
		// Main is opened from the ad tap, then starts the ad's web page and, because nobody is
		// logged in, the start screen; the order of nextStarted calls follows that order.
		launch(nextStarted(MainActivity_.class));
		Intent page = nextStarted(WebViewActivity_.class);
		assertEquals("http://www.decor.example/swallow/html/zhuangshidai.html", page.getStringExtra("url"));
		assertEquals("装修贷", page.getStringExtra("title"));
		nextStarted(StartActivity_.class);
	}

	@Test
	public void unreachableServerStillLeadsToMain() throws Exception {
		int closed;
		// Binding port 0 picks a free port, and closing the socket right away leaves nothing
		// listening on it, so every proxied request is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		// Requests go through a proxy port nobody listens on, and no earlier connection is kept to reuse.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(closed));
		// The client field is private, so it is read by reflection. Evicting its pool drops
		// connections from earlier tests that would otherwise get around the proxy.
		Field client = OkHttpUtils.class.getDeclaredField("client");
		client.setAccessible(true);
		((OkHttpClient) client.get(OkHttpUtils.getInstance())).connectionPool().evictAll();
		try {
			Activity splash = launchAgain();
			nextStarted(MainActivity_.class);
			assertTrue(splash.isFinishing());
			// With the server unreachable no ad loads, so the skip control never shows and Main
			// still starts.
			assertEquals(View.GONE, splash.findViewById(R.id.splash_ahead_layout).getVisibility());
		} finally {
			// Cleared in finally so later tests in the same JVM reach the backend again.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}

	@Test
	public void guideShowsFourPagesAndLastPageTapOpensMain() {
		launchSplash();
		Activity guide = follow(GuideActivity_.class);
		ViewPager pages = (ViewPager) guide.findViewById(R.id.guide_vp);
		int[] dots = {R.id.guide_rb1, R.id.guide_rb2, R.id.guide_rb3, R.id.guide_rb4};
		int[] pictures = {R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3, R.mipmap.guide4};
		assertEquals(4, pages.getAdapter().getCount());
		// Visits each page without animation, checks that the matching dot is selected, and taps
		// its picture. The checks after the loop show that only the last page's tap opened Main,
		// and only once.
		for (int i = 0; i < 4; i++) {
			pages.setCurrentItem(i, false);
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(((RadioButton) guide.findViewById(dots[i])).isChecked());
			picture(pages, pictures[i]).performClick();
		}
		Intent main = nextStarted(MainActivity_.class);
		assertTrue(main.getBooleanExtra("isFirst", false));
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(guide.isFinishing());
	}

	/** Robolectric turns the framework's edge effects off from SDK 31; this lets EdgeEffect act as on a device. */
	@Implements(EdgeEffect.class)
	public static class LiveEdgeEffect {
		/**
		 * The EdgeEffect this shadow stands for; the reflector below calls into it.
		 */
		@RealObject
		EdgeEffect real;

		@Implementation(minSdk = 31)
		protected int getCurrentEdgeEffectBehavior() {
			// @Direct sends the call to the framework's own implementation instead of
			// Robolectric's default shadow, so the real edge-effect behaviour is used from SDK 31
			// on.
			return reflector(Behavior.class, real).getCurrentEdgeEffectBehavior();
		}

		@ForType(EdgeEffect.class)
		interface Behavior {
			@Direct
			int getCurrentEdgeEffectBehavior();
		}
	}

	@Test
	@Config(shadows = LiveEdgeEffect.class)
	public void swipingPastLastGuidePageOpensMain() {
		launchSplash();
		Activity guide = follow(GuideActivity_.class);
		ViewPager pages = (ViewPager) guide.findViewById(R.id.guide_vp);
		pages.setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		// From page 2 a swipe only moves to page 3 and opens nothing; a second swipe beyond the
		// last page is what opens Main with isFirst set.
		swipeLeft(pages);
		assertEquals(3, pages.getCurrentItem());
		assertNull(shadowOf(app).getNextStartedActivity());
		swipeLeft(pages);
		assertTrue(nextStarted(MainActivity_.class).getBooleanExtra("isFirst", false));
		assertTrue(guide.isFinishing());
	}

	@Test
	public void mainTabsSwitchFragmentAndTitle() {
		Activity main = launch(new Intent(app, MainActivity_.class));
		nextStarted(StartActivity_.class);
		RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_rgs);
		View bar = main.findViewById(R.id.commond_titlebar);
		String[] titles = {"深圳", "699品质精装套餐", "体验专区", "我的"};
		Class<?>[] shown = {HomeFragment_.class, Meal699Fragment_.class, ExperienceZoneFragment_.class, MeFragment_.class};
		// Ends on Home again, so switching back to a fragment that was already shown is covered.
		// For each tab the title bar must show only that tab's title, and exactly the fragment of
		// the expected class must be unhidden.
		for (int i : new int[] {0, 1, 2, 3, 0}) {
			tabs.getChildAt(i).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(Collections.singletonList(titles[i]), visibleTexts(bar));
			List<Fragment> fragments = ((MainActivity_) main).getSupportFragmentManager().getFragments();
			for (Fragment fragment : fragments) {
				assertEquals(fragment.getClass() == shown[i], !fragment.isHidden());
			}
		}
	}

	@Test
	public void startScreenButtonsOpenRegisterAndLogin() {
		launch(new Intent(app, MainActivity_.class));
		Activity start = follow(StartActivity_.class);
		// Register keeps the start screen open underneath, while Login finishes it.
		click(start, R.id.start_register);
		nextStarted(Register1Activity_.class);
		assertFalse(start.isFinishing());
		click(start, R.id.start_login);
		nextStarted(LoginActivity_.class);
		assertTrue(start.isFinishing());
	}

	@Test
	public void doubleBackOnMainAndStartExits() {
		Activity main = launch(new Intent(app, MainActivity_.class));
		Activity start = follow(StartActivity_.class);
		backTwice(main);
		backTwice(start);
	}

	/** The first Back only warns; a second one within 3 s ends the process. */
	private void backTwice(Activity activity) {
		// Reset so that the exit caused by the first backTwice call cannot satisfy the checks of
		// the second.
		exitStatus = null;
		activity.onBackPressed();
		assertEquals("再按一次退出程序", latestToast());
		assertNull(exitStatus);
		try {
			// No time passes between the two presses, so this one falls inside the 3 s window; the
			// SecurityException it may raise is swallowed so that the exit status and finishing
			// state can be checked.
			activity.onBackPressed();
		} catch (SecurityException expected) {
		}
		assertEquals(Integer.valueOf(1), exitStatus);
		assertTrue(activity.isFinishing());
	}

	private Activity launchSplash() {
		Activity splash = launch(new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity_.class)
				.addCategory(Intent.CATEGORY_LAUNCHER));
		// One second of main-looper time is enough for the first-launch path to start the guide
		// before the caller checks it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return splash;
	}

	/** A launch after the first one (the first one stores that it has been). */
	private Activity launchAgain() {
		// commit writes the preference before the splash screen is created, so the splash screen
		// reads it as set.
		app.getSharedPreferences("isFirst", 0).edit().putBoolean("isFirst", false).commit();
		return launchSplash();
	}

	private static View picture(ViewGroup pages, int resId) {
		// Pages are matched by the resource their drawable came from, because the order of the
		// pager's children need not follow the page order. Only pages the pager has laid out can
		// be found.
		for (int i = 0; i < pages.getChildCount(); i++) {
			ImageView view = (ImageView) pages.getChildAt(i).findViewById(R.id.guide_pager_iv);
			if (shadowOf(view.getDrawable()).getCreatedFromResId() == resId) {
				return view;
			}
		}
		throw new AssertionError("no page shows picture " + resId);
	}

	/** A finger drag from right to left across most of the pager, as real touch events. */
	private static void swipeLeft(View pager) {
		// DOWN at x=600, then ten MOVE events, each 50 px further left and 10 ms later, end at
		// x=100 after 100 ms; UP follows at 110 ms. That is 500 px in 110 ms, enough for the pager
		// to treat it as a page turn. Idling afterwards lets the pager settle.
		long down = SystemClock.uptimeMillis();
		int y = pager.getHeight() / 2;
		pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 600, y, 0));
		for (int i = 1; i <= 10; i++) {
			pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, 600 - i * 50, y, 0));
		}
		pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, 100, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
