/*
 * Checks the order list and the order detail against two orders the server already holds for one
 * account: UNPAID and FINISHED. detail() returns only once the detail content is visible, so
 * callers always read filled fields. Tests log in first where the server needs a session; one sets
 * an invalid sid to see the session ended.
 */
package com.peltania.peltania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.peltania.peltania.AppTestCase;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;

import java.util.List;

import org.junit.Test;

/** My orders (MyOrderListActivity) and the order detail (MyOrderDetailActivity) with what it leads to. */
public class OrderListDetailTest extends AppTestCase {
	/**
	 * Order numbers of the two orders the logged-in account holds; the list shows UNPAID first and
	 * FINISHED second.
	 */
	static final String UNPAID = "SW20240301100000001", FINISHED = "SW20240115093000002";

	/** Opens an order's detail as the list does and waits for it to be shown. */
	static MyOrderDetailActivity detail(String orderNo) {
		MyOrderDetailActivity detail = launch(new Intent(BaseApp.getInstance(), MyOrderDetailActivity_.class)
				.putExtra("orderNo", orderNo));
		// Callers get the screen only after its content view is visible.
		await(() -> detail.detailContent.getVisibility() == View.VISIBLE);
		return detail;
	}

	@Test
	public void listShowsTheUsersOrdersAndOpensOne() {
		loginAs("13800138000", "123456");
		MyOrderListActivity list = launch(MyOrderListActivity_.class);
		// Shown rows are counted rather than adapter items, so the wait also covers the layout of
		// both rows.
		await(() -> list.listView.getChildCount() == 2);
		List<String> first = visibleTexts(list.listView.getChildAt(0));
		// first.toString() is the failure message, so a failing check prints the row's texts.
		assertTrue(first.toString(), first.contains(UNPAID) && first.contains("待支付定金"));
		assertTrue(visibleTexts(list.listView.getChildAt(1)).contains("已完工"));
		assertEquals(View.GONE, list.emptyText.getVisibility());
		list.listView.getChildAt(1).performClick();
		assertEquals(FINISHED, nextStarted(MyOrderDetailActivity_.class).getStringExtra("orderNo"));
	}

	@Test
	public void emptyListThenPullToRefreshShowsTheNewOrder() throws Exception {
		String phone = newAccount("123456");
		loginAs(phone, "123456");
		MyOrderListActivity list = launch(MyOrderListActivity_.class);
		// A new account has no orders, so the empty text is shown first.
		await(() -> list.emptyText.getVisibility() == View.VISIBLE);
		// Meanwhile an order is booked for this phone.
		post("/booking/order", "{\"mobile\":\"" + phone + "\",\"userName\":\"王五\",\"address\":\"广东省 深圳市\",\"comeFrom\":20}");
		// The pull must reload the list to one row and hide the empty text.
		pull(list.refreshLayout, () -> list.listView.getChildCount() == 1);
		assertEquals(View.GONE, list.emptyText.getVisibility());
		assertTrue(visibleTexts(list.listView.getChildAt(0)).contains("待支付定金"));
	}

	@Test
	public void listWithAnExpiredSessionEndsIt() {
		// The server does not accept this sid. The list shows the expired-session toast and clears
		// app.sid.
		app.sid = "expired";
		launch(MyOrderListActivity_.class);
		awaitToast("登录已过期，请重新登录");
		assertNull(app.sid);
	}

	@Test
	public void detailShowsTheOrderAndLeadsToItsParts() {
		loginAs("13800138000", "123456");
		MyOrderDetailActivity d = detail(FINISHED);
		// Pairs of view id and expected text. Fees are shown as doubles with one decimal, the
		// phone in parentheses, the area with ㎡ and the picture count as 共N张.
		Object[][] shown = {{R.id.tv_statusDesc, "已完工"}, {R.id.tv_orderNo, FINISHED}, {R.id.tv_beginDate, "2024-01-20"},
				{R.id.tv_constact, "张三"}, {R.id.tv_phone, "(13800138000)"}, {R.id.tv_roomNewOld, "翻新"},
				{R.id.measure_fee_tv, "定金：500.0元"}, {R.id.measure_fee_state_tv, "已支付"},
				{R.id.total_fee_tv, "施工签约总价：86000.0元"}, {R.id.tv_superName, "王监理"},
				{R.id.fitmentarea, "89.5㎡"}, {R.id.tv_housetype, "三室两厅"}, {R.id.signImgUrl_total, "共2张"}};
		for (Object[] field : shown) {
			assertEquals(field[1], text(d, (Integer) field[0]));
		}
		// This order's deposit is paid, so its pay button is hidden.
		assertEquals(View.GONE, d.measureFeeBtn.getVisibility());
		click(d, R.id.tv_copy);
		assertEquals("已经复制到剪切板", latestToast());
		assertEquals(FINISHED, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
				.getItemAt(0).getText().toString());
		// The progress screen gets the id from the order reply (501) together with the order
		// number.
		click(d, R.id.bt_fitprogress);
		Intent progress = nextStarted(ProgressActivity_.class);
		assertEquals(501, progress.getIntExtra("id", -1));
		assertEquals(FINISHED, progress.getStringExtra("orderNo"));
		click(d, R.id.signImgUrl);
		assertEquals("/2", text(follow(OrderDetailPicActivity_.class), R.id.tv_pic_total));
		// The supervisor's phone button asks first. Only the positive button places an ACTION_CALL
		// with a tel: URI, and only after the looper runs.
		click(d, R.id.img_superPhone);
		AlertDialog dial = (AlertDialog) latestDialog();
		assertTrue(visibleTexts(dial.getWindow().getDecorView()).contains("13600136000"));
		dial.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent call = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13600136000", call.getDataString());
	}

	@Test
	public void unpaidOrderOffersItsDepositPayment() {
		loginAs("13800138000", "123456");
		MyOrderDetailActivity d = detail(UNPAID);
		assertEquals("未支付", text(d, R.id.measure_fee_state_tv));
		// The unpaid order hides the project member section and offers the deposit button, which
		// leads to the pay page for this order.
		assertEquals(View.GONE, d.projectMemberLayout.getVisibility());
		click(d, R.id.measure_fee_btn);
		Intent pay = nextStarted(PayPageActivity_.class);
		assertEquals(UNPAID, pay.getStringExtra("orderNo"));
		assertEquals(app.userId, pay.getStringExtra("userId"));
		assertEquals("500.0元", text(launch(pay), R.id.pay_fee2_tv));
	}
}
