/*
 * Checks the Home and 699 package tabs inside Main, and the album list with style and price
 * filters, against the backend replacement, down to the intents that each tap starts. home() is
 * the shared entry: it opens Main, dismisses the update dialog, waits for the four banner URLs and
 * clears earlier starts, so that next() afterwards sees only what the test triggers. next() also
 * skips the start screen, which Main keeps asking for while nobody is logged in. The callbacks are
 * also called directly with error, malformed and empty replies, to check the toast each one shows
 * or the empty state it leaves.
 */
package com.peltania.peltania.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.peltania.peltania.AppTestCase;
import com.peltania.peltania.R;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.ui.BaiduMapActivity_;
import com.peltania.peltania.ui.MainActivity_;
import com.peltania.peltania.ui.MealActivity_;
import com.peltania.peltania.ui.Meal699Activity_;
import com.peltania.peltania.ui.Reservation1Activity_;
import com.peltania.peltania.ui.StartActivity_;
import com.peltania.peltania.ui.WebViewActivity_;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** The Home and 699 tabs inside Main, and the style/price album list (MealFragment), against the backend replacement. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentHomeTest extends AppTestCase {
	/**
	 * Base of the feature pages opened from the Home meal grid; each page's file name is appended
	 * to it.
	 */
	static final String WAP = "http://www.homedeco.example/swallow/wap/";

	@Test
	public void carouselTurnsWithDotsAndOpensBySlideLink() {
		HomeFragment home = home();
		ViewPager pager = home.banner.getViewPager();
		// The banner's second child holds one dot image per slide.
		ViewGroup dots = (ViewGroup) home.banner.getChildAt(1);
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(4, dots.getChildCount());
		// After 5 seconds the carousel has turned once on its own, to slide 1, and the dots
		// follow: the current one is white and the rest are light.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(1, pager.getCurrentItem());
		assertEquals(R.mipmap.dot_white, shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());
		assertEquals(R.mipmap.dot_light, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
		Intent slide = tapSlide(pager, 0);
		assertEquals(Meal699Activity_.class.getName(), slide.getComponent().getClassName());
		assertEquals(1, slide.getIntExtra("flag", 0));
		assertEquals("699品质精装套餐", slide.getStringExtra("title"));
		slide = tapSlide(pager, 1);
		assertEquals(2, slide.getIntExtra("flag", 0));
		assertEquals("99+699旧房改造", slide.getStringExtra("title"));
		slide = tapSlide(pager, 2);
		assertEquals(WebViewActivity_.class.getName(), slide.getComponent().getClassName());
		assertEquals("http://www.decor.example/swallow/wap/sj_technology.html", slide.getStringExtra("url"));
		assertEquals("燕子工艺", slide.getStringExtra("title"));
		// The last slide has no link, so tapping it starts nothing and tapSlide returns null.
		assertNull(tapSlide(pager, 3));
	}

	@Test
	public void homeMenusOpenBookingMapLoanCallFeaturePagesPackagesAndStyles() {
		HomeFragment home = home();
		assertTrue(visibleTexts(home.getView()).containsAll(Arrays.asList("我要预约", "展厅地址", "装修贷款", "电话咨询",
				"上市公司", "标准工艺", "强供应链", "品质工期", "自有工人", "快速售后", "悦舍", "东方韵", "多瑙河颂")));
		assertEquals(Reservation1Activity_.class.getName(), item(home.headGridView, 0).getComponent().getClassName());
		assertEquals(BaiduMapActivity_.class.getName(), item(home.headGridView, 1).getComponent().getClassName());
		page(item(home.headGridView, 2), "装修贷款", "http://www.homedeco.example/swallow/html/zhuangshidai.html");
		// The call entry needs no row view; its confirm dialog must show the number, and its
		// positive button dials it directly with ACTION_CALL.
		home.headGridView.performItemClick(null, 3, 3);
		AlertDialog call = (AlertDialog) latestDialog();
		assertEquals("40000-00-000", shadowOf(call).getMessage().toString());
		call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent dial = next();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:40000-00-000", dial.getDataString());
		String[][] features = {{"上市公司", "sj_companies"}, {"标准化施工工艺", "sj_technology"}, {"强供应链", "sj_chain"},
				{"45天品质工期", "sj_schedule"}, {"自有工人", "sj_ownworker"}, {"售后服务", "sj_aftersales"}};
		// Each of the six feature cells opens WAP plus its page name under the given title, e.g.
		// cell 1 opens sj_technology.html.
		for (int i = 0; i < features.length; i++) {
			page(item(home.mealGridView, i), features[i][0], WAP + features[i][1] + ".html");
		}
		home.mealLeftIcon.performClick();
		assertEquals(1, next().getIntExtra("flag", 0));
		home.mealRightIcon.performClick();
		Intent right = next();
		assertEquals(Meal699Activity_.class.getName(), right.getComponent().getClassName());
		assertEquals("99+699旧房改造", right.getStringExtra("title"));
		assertEquals(2, right.getIntExtra("flag", 0));
		// Each card opens the style its texts tell of: modern living, the oriental zen home, the Danube.
		Object[][] styles = {{"现代风格", 43}, {"中式风格", 45}, {"欧式风格", 17}};
		for (int i = 0; i < styles.length; i++) {
			Intent style = item(home.experienceListView, i);
			assertEquals(MealActivity_.class.getName(), style.getComponent().getClassName());
			assertEquals(styles[i][0], style.getStringExtra("title"));
			assertEquals(styles[i][1], style.getIntExtra("style", -1));
		}
	}

	@Test
	public void homePullReloadsAndFailedOrEmptyBannerReplies() {
		HomeFragment home = home();
		// Emptying the list first means the await can pass only after the pull has really reloaded
		// four URLs.
		home.bannerUrls.clear();
		pull(home.refreshContainer, () -> home.bannerUrls.size() == 4);
		HomeFragmentBannerCallback reply = new HomeFragmentBannerCallback(home);
		// Neither an error code nor a failed request changes the four slides or shows a toast;
		// only a successful but empty reply clears the carousel.
		reply.onResponse("{\"code\":\"ERR\",\"msg\":\"维护中\"}");
		reply.onError(null, new IOException("down"));
		assertEquals(4, home.banner.getViewPager().getAdapter().getCount());
		assertNull(latestToast());
		reply.onResponse("{\"code\":\"SUCCESS\",\"msg\":\"\",\"data\":[]}");
		assertEquals(0, home.banner.getViewPager().getAdapter().getCount());
	}

	@Test
	public void packageTabKeepsRoomPagerRadiosAndMaterialsInStepAndOpensItsSections() {
		Meal699Fragment tab = packageTab();
		awaitPicture(tab.headImage, "http://www.decor.example/swallow/img/banner_699.png");
		assertEquals(Arrays.asList("客厅", "餐厅", "主卧", "次卧", "厨房", "卫生间"), visibleTexts(tab.radioGroup));
		assertEquals(6, tab.viewPager.getAdapter().getCount());
		assertRoom(tab, 0, "客厅", "抛光砖", "东鹏", "乳胶漆", "立邦");
		// Room pager and radios must stay in step both ways: moving the pager checks radio 2, and
		// clicking radio 4 moves the pager.
		tab.viewPager.setCurrentItem(2, false);
		assertRoom(tab, 2, "主卧", "实木复合地板", "大自然", "实木复合门", "TATA");
		tab.radioGroup.getChildAt(4).performClick();
		assertRoom(tab, 4, "厨房", "釉面砖", "马可波罗", "铝扣板", "友邦");
		tab.headImage.performClick();
		assertEquals(Reservation1Activity_.class.getName(), next().getComponent().getClassName());
		int[] ids = {R.id.meal699_two, R.id.meal699_three, R.id.meal699_four_bt, R.id.meal699_five_img1, R.id.meal699_five_img2,
				R.id.meal699_five_img3, R.id.meal699_five_img4, R.id.meal699_five_img5, R.id.meal699_eight, R.id.meal699_eight_bt,
				R.id.meal699_nine, R.id.meal699_ten};
		String[][] pages = {{"自有工人", "sj_ownworker.html"}, {"上市公司", "sj_companies.html"}, {"18项精装全包", "sj_service.html"},
				{"标准化施工工艺", "sj_technology.html#dome1"}, {"标准化施工工艺", "sj_technology.html#dome2"},
				{"标准化施工工艺", "sj_technology.html#dome3"}, {"标准化施工工艺", "sj_technology.html#dome4"},
				{"标准化施工工艺", "sj_technology.html#dome5"}, {"45天品质工期", "sj_schedule.html"}, {"45天品质工期", "sj_schedule.html"},
				{"强供应链", "sj_chain.html"}, {"售后服务", "sj_aftersales.html"}};
		// ids and pages are parallel arrays; the five technique pictures open the same page at
		// different anchors, and both schedule views open sj_schedule.html.
		for (int i = 0; i < ids.length; i++) {
			tab.getView().findViewById(ids[i]).performClick();
			page(next(), pages[i][0], "http://www.decor.example/swallow/wap/" + pages[i][1]);
		}
	}

	@Test
	public void packageTabPullReloadsAndFailedOrEmptyRepliesSayWhy() throws IOException {
		Meal699Fragment tab = packageTab();
		// Removing the radios means the await below passes only after the pull has rebuilt all six
		// rooms.
		tab.radioGroup.removeAllViews();
		pull(tab.refreshContainer, () -> tab.radioGroup.getChildCount() == 6);
		Meal699FitmentCallback rooms = new Meal699FitmentCallback(tab);
		// An error code shows the server's msg, a reply that is not JSON shows the parse-error
		// text, and a failed request shows the network-error text.
		rooms.onResponse("{\"code\":\"err.album.notexist\",\"msg\":\"图册不存在\"}");
		assertEquals("图册不存在", latestToast());
		rooms.onResponse("<html>");
		assertEquals("数据解析异常", latestToast());
		rooms.onError(null, new IOException("down"));
		assertEquals("网络连接失败，请稍后重试", latestToast());
		new Meal699BannerCallback(tab).onResponse("{\"code\":\"ERR\",\"msg\":\"暂无图片\"}");
		assertEquals("暂无图片", latestToast());
		// Shown on the last room when the server now has two: the first room is shown again.
		tab.viewPager.setCurrentItem(5, false);
		rooms.onResponse(fewerRooms(2));
		assertEquals(Arrays.asList("客厅", "餐厅"), visibleTexts(tab.radioGroup));
		assertRoom(tab, 0, "客厅", "抛光砖", "东鹏", "乳胶漆", "立邦");
		rooms.onResponse("{\"code\":\"SUCCESS\",\"msg\":\"\",\"data\":[]}");
		assertEquals(0, tab.radioGroup.getChildCount());
		assertEquals(0, tab.viewPager.getAdapter().getCount());
		// A reply that comes after the tab has gone.
		tab.getFragmentManager().beginTransaction().remove(tab).commitNow();
		// The callback still rebuilds the radios of a fragment that has already been removed, so
		// its views are updated even with no screen showing them.
		rooms.onResponse(fewerRooms(2));
		assertEquals(2, tab.radioGroup.getChildCount());
	}

	/** The package album as the server sends it, cut to its first rooms. */
	public static String fewerRooms(int count) throws IOException {
		// Reads the album from the backend over HTTP and parses it with fastjson. Clearing the
		// subList removes every room from count on in the backing array; for example, 6 rooms with
		// count 2 drops indices 2 to 5. A count larger than the number of rooms throws.
		try (java.io.InputStream in = new java.net.URL("http://www.decor.example/swallow/product/album/info/-1/20").openStream()) {
			com.alibaba.fastjson.JSONObject album = com.alibaba.fastjson.JSON.parseObject(new String(in.readAllBytes(), "UTF-8"));
			List<Object> rooms = album.getJSONArray("data");
			rooms.subList(count, rooms.size()).clear();
			return album.toJSONString();
		}
	}

	@Test
	public void mealFragmentFiltersFromBudgetStyleReloadTheAlbumList() {
		// Hosted in a plain FragmentActivity so the fragment runs outside Main, with no tab or
		// start screen around it.
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		MealFragment meal = new MealFragment_();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, meal).commitNow();
		await(() -> !meal.loadingDialog.isShowing());
		assertEquals(Arrays.asList("新中式三居", "中式雅居两居", "简欧四居", "现代简约小户型"), rows(meal.listView));
		// Style 1 keeps the two Chinese-style albums; price 2 narrows them to one, and style 3
		// with that price leaves none. Price 0 restores the button's default label and shows the
		// modern album only.
		assertEquals(Arrays.asList("不限", "中式", "欧式", "现代"), choose(meal, meal.styleView, 1));
		assertEquals("中式", meal.styleView.getText().toString());
		assertEquals(Arrays.asList("新中式三居", "中式雅居两居"), rows(meal.listView));
		assertEquals(Arrays.asList("不限", "5万以下", "5-10万", "10万以上"), choose(meal, meal.priceView, 2));
		assertEquals(Arrays.asList("中式雅居两居"), rows(meal.listView));
		choose(meal, meal.styleView, 3);
		assertEquals(Arrays.asList(), rows(meal.listView));
		choose(meal, meal.priceView, 0);
		assertEquals("价格", meal.priceView.getText().toString());
		assertEquals(Arrays.asList("现代简约小户型"), rows(meal.listView));
		meal.getView().findViewById(R.id.yuyue_btn).performClick();
		assertEquals(Reservation1Activity_.class.getName(), next().getComponent().getClassName());
		// Error replies to either request are called directly: the filter reply shows the server's
		// msg and a failed album request shows the network-error text.
		new StylePriceCallback(meal).onResponse("{\"code\":\"ERR\",\"msg\":\"暂无筛选\"}");
		assertEquals("暂无筛选", latestToast());
		new AlbumListCallback(meal).onError(null, new IOException("down"));
		assertEquals("网络连接失败，请稍后重试", latestToast());
	}

	/** Opens a filter's popup, checks its entries and picks one; waits for the album list it reloads. */
	private List<String> choose(MealFragment meal, View filter, int position) {
		filter.performClick();
		// The filter opens a popup; its list is read from the newest popup window.
		ListView list = (ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_price);
		List<String> entries = new ArrayList<>();
		// Entries are read before the pick, because the pick dismisses the popup and reloads the
		// list.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			entries.add(list.getAdapter().getItem(i).toString());
		}
		list.performItemClick(null, position, position);
		await(() -> !meal.loadingDialog.isShowing());
		return entries;
	}

	/** The texts of each row the list's adapter shows, row by row. */
	public static List<String> rows(AdapterView<?> list) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// getView is asked for a new row at each position, so rows are read whether or not the
			// list has laid them out on screen.
			out.add(String.join(" ", visibleTexts(list.getAdapter().getView(i, null, list))));
		}
		return out;
	}

	private void assertRoom(Meal699Fragment tab, int index, String room, String... materials) {
		// Idling first lets the pager and radio listeners update each other before the checks. The
		// checked radio id must equal the page index, so the radio ids follow the positions.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(index, tab.viewPager.getCurrentItem());
		assertEquals(index, tab.radioGroup.getCheckedRadioButtonId());
		assertEquals(room + "固装包含项", tab.roomPosition.getText().toString());
		assertEquals(String.join(" ", materials), String.join(" ", rows(tab.listView)));
	}

	private Meal699Fragment packageTab() {
		Activity main = home().getActivity();
		((RadioGroup) main.findViewById(R.id.main_rgs)).getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Meal699Fragment tab = fragment(main, Meal699Fragment.class);
		await(() -> tab.radioGroup != null && tab.radioGroup.getChildCount() == 6);
		return tab;
	}

	private static Intent item(AdapterView<?> list, int position) {
		// getChildAt counts visible rows, so it matches position only while the list is scrolled
		// to the top.
		list.performItemClick(list.getChildAt(position), position, position);
		return next();
	}

	/** Checks that the app asked for the web page screen with this title and url. */
	public static void page(Intent intent, String title, String url) {
		assertEquals(WebViewActivity_.class.getName(), intent.getComponent().getClassName());
		assertEquals(title, intent.getStringExtra("title"));
		assertEquals(url, intent.getStringExtra("url"));
	}

	/** Taps the slide at this position as the user sees it; returns what it opened, if anything. */
	private Intent tapSlide(ViewPager pager, int position) {
		pager.setCurrentItem(position, false);
		currentPage(pager).performClick();
		// Returns null at once when the tap started nothing; it does not wait.
		return shadowOf(app).getNextStartedActivity();
	}

	/** The page a pager shows (moved there without animation). */
	public static View currentPage(ViewPager pager) {
		// A ViewPager also keeps neighbouring pages as children. The one whose left edge equals
		// the scroll offset is the page on screen, after 100 ms of idling have let layout settle.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page in view");
	}

	/** Main as the app opens it, its update offer dismissed and the start screen it asks for set aside. */
	public static HomeFragment home() {
		BaseApp app = BaseApp.getInstance();
		Activity main = launch(MainActivity_.class);
		// Main offers an update dialog once newVersionAvailable is set. It is dismissed so that
		// later dialogs and taps are not covered by it.
		await(() -> app.newVersionAvailable && latestDialog() != null && latestDialog().isShowing());
		latestDialog().dismiss();
		HomeFragment home = fragment(main, HomeFragment.class);
		await(() -> home.bannerUrls.size() == 4);
		// Clears the starts Main made while opening, such as the start screen, so that next() only
		// sees what the test triggers.
		shadowOf(app).clearNextStartedActivities();
		return home;
	}

	@SuppressWarnings("unchecked")
	static <T extends Fragment> T fragment(Activity host, Class<T> type) {
		// Returns the first attached fragment of this type and fails if there is none.
		for (Fragment f : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return (T) f;
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	/** The next screen the app opens, passing over the start screen Main asks for when nobody is logged in. */
	public static Intent next() {
		// A one-element array holds the result, because the lambda cannot assign a local. Each
		// poll takes one started intent; a start-screen intent is dropped and polling goes on.
		// Intents with no component, such as a dial, are accepted.
		Intent[] next = new Intent[1];
		await(() -> (next[0] = shadowOf(BaseApp.getInstance()).getNextStartedActivity()) != null
				&& (next[0].getComponent() == null || !next[0].getComponent().getClassName().equals(StartActivity_.class.getName())));
		return next[0];
	}

}
