/*
 * Drives the package screen, the style album list, the album picture viewer and the picture detail
 * screen. Each test starts from a card or button on Home, or from a launched Intent, and follows
 * each started screen with follow or nextStarted. Server replies arrive through the app's normal
 * path. A few tests call the reply callbacks directly with a hand-written body to reach the error,
 * empty and shrinking cases. The tests share no state apart from the IMG prefix. styleFromHome,
 * assertRoom, picture and assertHeader hold the steps and checks that repeat.
 */
package com.peltania.peltania.ui;

import static com.peltania.peltania.fragment.ContentHomeTest.currentPage;
import static com.peltania.peltania.fragment.ContentHomeTest.fewerRooms;
import static com.peltania.peltania.fragment.ContentHomeTest.home;
import static com.peltania.peltania.fragment.ContentHomeTest.next;
import static com.peltania.peltania.fragment.ContentHomeTest.page;
import static com.peltania.peltania.fragment.ContentHomeTest.rows;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.peltania.peltania.AppTestCase;
import com.peltania.peltania.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The package screen, the album lists and the album pictures, against the backend replacement. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentPackageTest extends AppTestCase {
	/**
	 * Expected picture URLs are built as this prefix plus a file name, for example IMG +
	 * "banner_699.png", so a change of host in the served data is made here once.
	 */
	static final String IMG = "http://www.decor.example/swallow/img/";

	@Test
	public void packageScreenShowsTheHeadImageOfItsFlag() {
		// Both package buttons open the same activity class, so only the title and the head
		// picture tell the two packages apart; each screen is checked on its own.
		View home = home().getView();
		home.findViewById(R.id.home_meal_left).performClick();
		Meal699Activity pack = follow(Meal699Activity_.class);
		assertEquals("699品质精装套餐", text(pack, R.id.titlebar_title));
		awaitPicture(pack.headImage, IMG + "banner_699.png");
		home.findViewById(R.id.home_meal_right).performClick();
		Meal699Activity renewal = follow(Meal699Activity_.class);
		assertEquals("99+699旧房改造", text(renewal, R.id.titlebar_title));
		awaitPicture(renewal.headImage, IMG + "banner_699_99.png");
	}

	@Test
	public void packageScreenKeepsRoomsInStepOpensItsSectionsAndPullReloads() throws java.io.IOException {
		home().getView().findViewById(R.id.home_meal_right).performClick();
		Meal699Activity pack = follow(Meal699Activity_.class);
		// The room tabs are built from a server reply, so the test waits until all six radio
		// buttons exist before checking any room.
		await(() -> pack.tabGroup.getChildCount() == 6);
		assertRoom(pack, 0, "客厅", "抛光砖 东鹏", "乳胶漆 立邦");
		// Moving the pager must also check the matching tab and refill the material list;
		// assertRoom checks all three together.
		pack.viewPager.setCurrentItem(3, false);
		assertRoom(pack, 3, "次卧", "强化地板 大自然");
		// This is the reverse direction: tapping tab 5 must move the pager to page 5 and show that
		// room.
		pack.tabGroup.getChildAt(5).performClick();
		assertRoom(pack, 5, "卫生间", "坐便器 箭牌", "釉面砖 马可波罗");
		click(pack, R.id.meal699_head_img);
		nextStarted(Reservation1Activity_.class);
		// ids and pages are parallel arrays: ids[i] is tapped and pages[i] holds the title and
		// page file the web screen must get, so ids[3] (five_img1) leads to the technology page at
		// anchor dome1.
		int[] ids = {R.id.meal699_two, R.id.meal699_three, R.id.meal699_four_bt, R.id.meal699_five_img1, R.id.meal699_five_img2,
				R.id.meal699_five_img3, R.id.meal699_five_img4, R.id.meal699_five_img5, R.id.meal699_eight, R.id.meal699_eight_bt,
				R.id.meal699_nine, R.id.meal699_ten};
		String[][] pages = {{"集团自有产业工人", "sj_ownworker.html"}, {"上市公司", "sj_companies.html"}, {"18项精装全包", "sj_service.html"},
				{"标准化施工工艺", "sj_technology.html#dome1"}, {"标准化施工工艺", "sj_technology.html#dome2"},
				{"标准化施工工艺", "sj_technology.html#dome3"}, {"标准化施工工艺", "sj_technology.html#dome4"},
				{"标准化施工工艺", "sj_technology.html#dome5"}, {"45天品质工期", "sj_schedule.html"}, {"45天品质工期", "sj_schedule.html"},
				{"强供应链", "sj_chain.html"}, {"售后服务", "sj_aftersales.html"}};
		for (int i = 0; i < ids.length; i++) {
			click(pack, ids[i]);
			page(next(), pages[i][0], "http://www.decor.example/swallow/wap/" + pages[i][1]);
		}
		// Removing the tabs first gives the wait its meaning: the count only returns to 6 if the
		// pull really reloaded the rooms.
		pack.tabGroup.removeAllViews();
		pull(pack.refreshContainer, () -> pack.tabGroup.getChildCount() == 6);
		// Shown on the last room when the server now has two: the first room is shown again.
		pack.viewPager.setCurrentItem(5, false);
		// A two-room reply arrives while page 5 is current; that position no longer exists, so the
		// screen must fall back to room 0 instead of keeping an index past the end.
		new FitmentPicCallback(pack).onResponse(fewerRooms(2));
		assertRoom(pack, 0, "客厅", "抛光砖 东鹏", "乳胶漆 立邦");
	}

	/**
	 * Checks one room from every side: the pager position, the checked tab id (tab ids equal their
	 * positions), the heading made of the room name plus a fixed suffix, and the material rows in
	 * list order.
	 */
	private void assertRoom(Meal699Activity pack, int index, String room, String... materials) {
		assertEquals(index, pack.viewPager.getCurrentItem());
		assertEquals(index, pack.tabGroup.getCheckedRadioButtonId());
		assertEquals(room + "固装包含项", pack.roomPosition.getText().toString());
		assertEquals(asList(materials), rows(pack.listView));
	}

	@Test
	public void styleCardListsItsAlbumsPullReloadsAndATapOpensTheAlbum() {
		MealActivity meal = styleFromHome();
		assertEquals("中式风格", text(meal, R.id.titlebar_title));
		assertEquals(asList("新中式三居", "中式雅居两居"), rows(meal.listView));
		// Emptying the items and notifying the adapter before the pull means a count of 2 can only
		// come from a fresh reply.
		meal.items.clear();
		meal.adapter.notifyDataSetChanged();
		pull(meal.refreshContainer, () -> meal.listView.getAdapter().getCount() == 2);
		// Row 1 is the second album, and its id 102 must reach the picture viewer as the int extra
		// "id".
		meal.listView.performItemClick(null, 1, 1);
		assertEquals(102, nextStarted(LookPicActivity_.class).getIntExtra("id", 0));
	}

	@Test
	public void albumPicturesShowRoomAndCountInAPagerAndOfferBooking() {
		MealActivity meal = styleFromHome();
		meal.listView.performItemClick(null, 0, 0);
		LookPicActivity look = follow(LookPicActivity_.class);
		// The pager is filled from a reply, so the test waits for both pictures before reading the
		// header.
		await(() -> look.picViewPager.getAdapter().getCount() == 2);
		// The header reads room name, 1-based position and "/" plus the total, so the first of two
		// pictures shows "1" and "/2".
		assertHeader(look, "客厅", "1", "/2");
		awaitPicture(picture(look.picViewPager), IMG + "album_101_living.png");
		look.picViewPager.setCurrentItem(1, false);
		assertHeader(look, "书房", "2", "/2");
		awaitPicture(picture(look.picViewPager), IMG + "album_101_study.png");
		click(look, R.id.look_picture_reservation_btn);
		nextStarted(Reservation1Activity_.class);
	}

	@Test
	public void albumRepliesThatFailOrComeEmpty() {
		MealActivity meal = styleFromHome();
		// One callback receives three replies in turn: an error code whose msg becomes the toast,
		// a network failure that must also close the loading dialog, and a success with an empty
		// data array that must leave the list empty.
		MealResponseCallback reply = new MealResponseCallback(meal);
		reply.onResponse("{\"code\":\"ERR\",\"msg\":\"暂无图册\"}");
		assertEquals("暂无图册", latestToast());
		// The dialog is shown first so that the check after onError proves the error path closes
		// it.
		meal.loadingDialog.show();
		reply.onError(null, new java.io.IOException("down"));
		assertEquals("网络连接失败，请稍后重试", latestToast());
		assertFalse(meal.loadingDialog.isShowing());
		reply.onResponse("{\"code\":\"SUCCESS\",\"msg\":\"\",\"data\":[]}");
		assertEquals(0, meal.listView.getAdapter().getCount());
		// An album the server does not know.
		LookPicActivity look = launch(new Intent(app, LookPicActivity_.class).putExtra("id", 999));
		awaitToast("图册不存在");
		assertEquals(0, look.picViewPager.getAdapter().getCount());
		// An album that has no pictures yet.
		new LookPicResponseCallback(look).onResponse("{\"code\":\"SUCCESS\",\"msg\":\"\",\"data\":[]}");
		assertEquals("/0", text(look, R.id.look_picture_total_tv));
	}

	@Test
	public void detailPageShowsPicturesWithMaterialsAndOpensTheTappedOne() {
		// Nothing in the app starts this screen; it is started with the extras it reads.
		DetailFitPicActivity detail = launch(new Intent(app, DetailFitPicActivity_.class).putExtra("id", 201)
				.putExtra("price", "10万以上").putExtra("style", "欧式").putExtra("title", "简欧四居"));
		// The title is built as price + "(" + style + ")".
		assertEquals("10万以上(欧式)", text(detail, R.id.titlebar_title));
		await(() -> detail.viewPager.getAdapter().getCount() == 2);
		// Each page shows four texts: the room name, the 1-based index, "/" plus the total, and
		// the room over the materials list. Page 0 has one material row and page 1 has none.
		assertEquals(asList("客厅", "1", "/2", "客厅"), asList(text(detail, R.id.tv_picposition), text(detail, R.id.tv_pic_account),
				text(detail, R.id.tv_pic_total), text(detail, R.id.materials_position)));
		assertEquals(asList("吊灯 水晶吊灯 欧普"), rows(detail.pickListView));
		detail.viewPager.setCurrentItem(1, false);
		assertEquals(asList("主卧", "2", "/2", "主卧"), asList(text(detail, R.id.tv_picposition),
				text(detail, R.id.tv_pic_account), text(detail, R.id.tv_pic_total), text(detail, R.id.materials_position)));
		assertEquals(asList(), rows(detail.pickListView));
		// Tapping the current picture opens the full viewer at the same position, which the header
		// of the second room at "2" of "/2" confirms.
		picture(detail.viewPager).performClick();
		LookPicActivity look = follow(LookPicActivity_.class);
		await(() -> look.picViewPager.getAdapter().getCount() == 2);
		assertHeader(look, "主卧", "2", "/2");
		// The detail screen still works after starting the viewer: its apply button opens the
		// booking form.
		click(detail, R.id.tv_applyfit);
		nextStarted(Reservation1Activity_.class);
	}

	/** The Chinese-style card of Home opens its album list, which has arrived. */
	private MealActivity styleFromHome() {
		// The wait needs both the dialog gone and both rows listed, so callers always start from a
		// fully loaded list.
		AdapterView<?> cards = home().getView().findViewById(R.id.home_experience_listview);
		cards.performItemClick(null, 1, 1);
		MealActivity meal = follow(MealActivity_.class);
		await(() -> !meal.loadingDialog.isShowing() && meal.listView.getAdapter().getCount() == 2);
		return meal;
	}

	private static ImageView picture(android.support.v4.view.ViewPager pager) {
		// Each pager page is a ViewGroup whose first child is the picture; currentPage comes from
		// ContentHomeTest.
		return (ImageView) ((ViewGroup) currentPage(pager)).getChildAt(0);
	}

	private static void assertHeader(LookPicActivity look, String room, String index, String total) {
		assertEquals(asList(room, index, total), asList(text(look, R.id.look_picture_title_tv),
				text(look, R.id.look_picture_account_tv), text(look, R.id.look_picture_total_tv)));
	}
}
