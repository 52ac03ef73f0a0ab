/*
 * Covers screens reached from Home or started by an Intent: the splash ad and its timer, the web
 * screen with its URL rewriting, link handling and script pay bridge, the zoomable order pictures,
 * the showroom map, the about page and the hint page. splash() turns off the first-launch flag so
 * the splash takes the ad path, then waits until the ad layout is visible. Many steps advance the
 * main Looper by hand with idle or idleFor, because delayed posts, dialog dismissals and tab
 * switches only run when it is advanced.
 */
package com.peltania.peltania.ui;

import static com.peltania.peltania.fragment.ContentHomeTest.currentPage;
import static com.peltania.peltania.fragment.ContentHomeTest.home;
import static com.peltania.peltania.fragment.ContentHomeTest.next;
import static com.peltania.peltania.fragment.ContentHomeTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.peltania.peltania.AppTestCase;
import com.peltania.peltania.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The splash ad, the web page screen, the picture viewer, the showroom map, about-us and the hint page. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentPagesTest extends AppTestCase {
	/**
	 * The same picture prefix as in ContentPackageTest; expected pictures are this prefix plus a
	 * file name.
	 */
	static final String IMG = "http://www.decor.example/swallow/img/";

	/** A later launch (the guide was seen): the splash, once the ad reply came and its picture is shown. */
	private SplashActivity splash() {
		// With isFirst set to false, the splash takes the returning-user path that asks for and
		// shows the ad.
		app.getSharedPreferences("isFirst", 0).edit().putBoolean("isFirst", false).commit();
		SplashActivity splash = launch(new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity_.class));
		// One second of looper time lets the splash's delayed work run; the await then holds until
		// the ad layout is visible.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		await(() -> splash.aheadLayout.getVisibility() == View.VISIBLE);
		return splash;
	}

	@Test
	public void splashShowsTheAdWithASkipThatLeadsToMain() {
		SplashActivity splash = splash();
		awaitPicture(splash.actionPic, IMG + "splash.png");
		// Once the ad is shown, the default splash picture is hidden.
		assertEquals(View.GONE, splash.splashImg.getVisibility());
		click(splash, R.id.splash_ahead_layout);
		// The skip starts Main with no actionTag extra, unlike a tap on the ad, and finishes the
		// splash.
		assertNull(nextStarted(MainActivity_.class).getStringExtra("actionTag"));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void tappingTheAdOpensMainWhichOpensTheAdsPage() {
		SplashActivity splash = splash();
		click(splash, R.id.splash_action_pic);
		// The Intent from the ad tap is launched so that Main itself acts on it and opens the ad's
		// web page.
		launch(nextStarted(MainActivity_.class));
		page(next(), "装修贷", "http://www.decor.example/swallow/html/zhuangshidai.html");
	}

	@Test
	public void splashGoesToMainAfterFiveSecondsOrWhenTheAdReplyFails() {
		SplashActivity splash = splash();
		// Another 4.9 s of looper time starts nothing, while 0.2 s more starts Main, so the timed
		// switch falls between those two points.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertNull(shadowOf(app).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		nextStarted(MainActivity_.class);
		// Each failing ad reply (an error code, an empty data list, a body that is not JSON) and a
		// network error must each start Main at once.
		SplashBannerCallback reply = new SplashBannerCallback(splash);
		for (String body : new String[] {"{\"code\":\"ERR\",\"msg\":\"无广告\"}", "{\"code\":\"SUCCESS\",\"msg\":\"\",\"data\":[]}", "<html>"}) {
			reply.onResponse(body);
			nextStarted(MainActivity_.class);
		}
		reply.onError(null, new java.io.IOException("down"));
		nextStarted(MainActivity_.class);
	}

	@Test
	public void webPageLoadsTheCallersUrlWithComeFromAndItsPayCallOpensThePayPage() {
		String wap = "http://www.decor.example/swallow/wap/";
		// Each row is the URL passed in and the URL expected to load. comeFrom=20 is appended
		// after "?", or after "&" when a query already exists, and a URL with only a fragment
		// loads unchanged.
		String[][] urls = {{wap + "sj_service.html", wap + "sj_service.html?comeFrom=20"},
				{wap + "sj_technology.html#dome3", wap + "sj_technology.html#dome3"},
				{wap + "sj_service.html?city=sz", wap + "sj_service.html?city=sz&comeFrom=20"}};
		// web keeps the last screen launched, whose loaded URL is the one with city and comeFrom.
		WebViewActivity web = null;
		for (String[] url : urls) {
			web = launch(new Intent(app, WebViewActivity_.class).putExtra("title", "18项精装全包").putExtra("url", url[0]));
			assertEquals("18项精装全包", text(web, R.id.titlebar_title));
			assertEquals(url[1], shadowOf(web.webView).getLastLoadedUrl());
		}
		// A link to another site opens in the browser, away from the pay bridge; the site's own pages stay.
		android.webkit.WebViewClient client = shadowOf(web.webView).getWebViewClient();
		// A link to another host goes to an outside activity as its data string, and the view's
		// URL stays as it was; a link on the same site then loads inside the view.
		client.shouldOverrideUrlLoading(web.webView, "https://elsewhere.example/pay.html");
		assertEquals("https://elsewhere.example/pay.html", shadowOf(app).getNextStartedActivity().getDataString());
		assertEquals(wap + "sj_service.html?city=sz&comeFrom=20", shadowOf(web.webView).getLastLoadedUrl());
		client.shouldOverrideUrlLoading(web.webView, wap + "sj_chain.html");
		assertEquals(wap + "sj_chain.html", shadowOf(web.webView).getLastLoadedUrl());
		// The page's script calls window.android.callPayView(json).
		((PayJsInterface) shadowOf(web.webView).getJavascriptInterface("android"))
				.callPayView("{\"userId\":\"10001\",\"orderNo\":\"SW20240301100000001\",\"payFee\":\"500.00\"}");
		Intent pay = nextStarted(PayPageActivity_.class);
		assertEquals("10001", pay.getStringExtra("userId"));
		assertEquals("SW20240301100000001", pay.getStringExtra("orderNo"));
		assertEquals(500.0, pay.getDoubleExtra("payFee", 0), 0);
		assertEquals(1, pay.getIntExtra("feeType", 0));
		assertEquals("支付定金", pay.getStringExtra("title"));
		assertTrue(web.isFinishing());
	}

	@Test
	public void orderPicturesShowInAPagerEachZoomable() {
		loginAs("13800138000", "123456");
		MyOrderDetailActivity order = launch(new Intent(app, MyOrderDetailActivity_.class).putExtra("orderNo", "SW20240115093000002"));
		// The wait ends once the detail reply has set designInfo, before the pictures are opened.
		await(() -> order.designInfo != null);
		click(order, R.id.signImgUrl);
		OrderDetailPicActivity pictures = follow(OrderDetailPicActivity_.class);
		assertEquals("1/2", text(pictures, R.id.tv_pic_account) + text(pictures, R.id.tv_pic_total));
		ImageView photo = (ImageView) ((ViewGroup) currentPage(pictures.viewPager)).getChildAt(0);
		awaitPicture(photo, IMG + "scene_20240115_1.png");
		// The X scale of the image matrix is read before the gesture so the zoom can be measured
		// against it.
		float before = scale(photo);
		long t = SystemClock.uptimeMillis();
		float x = photo.getWidth() / 2f, y = photo.getHeight() / 2f;
		// Two taps 100 ms apart at the image center form a double tap; each tap is a DOWN followed
		// by an UP 50 ms later.
		for (long at : new long[] {t, t + 100}) {
			photo.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
			photo.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0));
		}
		// settle waits until the scale has grown to more than 2.4 times its starting value.
		settle(() -> scale(photo) > before * 2.4f);
		pictures.viewPager.setCurrentItem(1, false);
		assertEquals("2/2", text(pictures, R.id.tv_pic_account) + text(pictures, R.id.tv_pic_total));
		awaitPicture((ImageView) ((ViewGroup) currentPage(pictures.viewPager)).getChildAt(0), IMG + "scene_20240115_2.png");
		// Started with no picture list.
		launch(OrderDetailPicActivity_.class);
		awaitToast("暂无图片预览");
	}

	/**
	 * Returns the X scale entry of the 3x3 image matrix.
	 */
	private static float scale(ImageView view) {
		float[] values = new float[9];
		view.getImageMatrix().getValues(values);
		return values[Matrix.MSCALE_X];
	}

	@Test
	public void showroomMapShowsItsMarkerWithInfoWindowAndHandsNavigationOver() {
		// As Home's 展厅地址 opens it.
		BaiduMapActivity map = launch(new Intent(app, BaiduMapActivity_.class));
		assertEquals("体验馆地址", text(map, R.id.titlebar_title));
		// The marker is the first child of the map view's first child, and its drawable must come
		// from icon_gcoding.
		ImageView marker = (ImageView) ((ViewGroup) map.mapView.getChildAt(0)).getChildAt(0);
		assertEquals(R.mipmap.icon_gcoding, shadowOf(marker.getDrawable()).getCreatedFromResId());
		// The info window text appears only after the marker is tapped.
		assertFalse(visibleTexts(map.mapView).contains("美宅体验馆"));
		marker.performClick();
		assertTrue(visibleTexts(map.mapView).contains("美宅体验馆"));
		click(map, R.id.navigation_start_btn);
		// With no map app installed, navigation shows a dialog; its positive button closes it once
		// the looper runs.
		AlertDialog none = (AlertDialog) latestDialog();
		assertEquals("您尚未安装百度地图app或app版本过低，请先安装！", ((TextView) none.findViewById(android.R.id.message)).getText().toString());
		none.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(none.isShowing());
		// With the Baidu Map app on the device, navigation goes to it.
		ComponentName baidu = new ComponentName("com.baidu.BaiduMap", "com.baidu.BaiduMap.Main");
		// Adding the package with a MAIN/LAUNCHER filter makes the map app look installed, so the
		// same button now starts it.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(baidu);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(baidu, launcher);
		click(map, R.id.navigation_start_btn);
		assertEquals(baidu, shadowOf(app).getNextStartedActivity().getComponent());
	}

	@Test
	public void aboutUsFromTheMeTab() {
		Activity main = home().getActivity();
		((RadioGroup) main.findViewById(R.id.main_rgs)).getChildAt(3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		click(main, R.id.me_about_us);
		AboutUsActivity about = follow(AboutUsActivity_.class);
		assertEquals("关于美宅网", text(about, R.id.titlebar_title));
		click(about, R.id.titlebar_left);
		assertTrue(about.isFinishing());
	}

	@Test
	public void hintPageShowsItsTitleAndHint() {
		// Nothing in the app starts this page; it is started with the extras it reads.
		HintActivity hint = launch(new Intent(app, HintActivity_.class).putExtra("title", "温馨提示")
				.putExtra("hintStr", "该功能暂未开放，敬请期待"));
		assertEquals("温馨提示", text(hint, R.id.titlebar_title));
		assertEquals("该功能暂未开放，敬请期待", text(hint, R.id.hint_text));
		// The left title bar button finishes the page.
		click(hint, R.id.titlebar_left);
		assertTrue(hint.isFinishing());
	}
}
