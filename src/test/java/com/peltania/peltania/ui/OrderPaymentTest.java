/*
 * Checks the pay page reached through OrderBookingTest.book(). It covers choosing a method, paying
 * with Alipay through PayTask, the server's trade notice and result check, the refusal of a second
 * payment, the failures, and the confirm dialog on leaving. PayTask.nextResult is a static field
 * shared by every test; a test sets it to PAID when needed, and the @After method clears it so no
 * test inherits another's answer.
 */
package com.peltania.peltania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.peltania.peltania.AppTestCase;
import com.peltania.peltania.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** Pay page: WeChat or Alipay, user/trad/pay, the stand-ins, alipayTrad/result → PaySuccessActivity; cancelling. */
public class OrderPaymentTest extends AppTestCase {
	/**
	 * The answer PayTask gives in these tests for a paid order.
	 */
	private static final String PAID = "resultStatus={9000};memo={};result={}";

	@After
	public void forgetPaidAnswer() {
		PayTask.nextResult = null;
	}

	@Test
	public void alipayPaidDepositShowsSuccessAndReturnsToMain() throws Exception {
		PayPageActivity page = OrderBookingTest.book();
		click(page, R.id.pay_alipay_layout);
		// Choosing Alipay shows its check mark and hides WeChat's.
		assertEquals(View.VISIBLE, page.alipayCheck.getVisibility());
		assertEquals(View.GONE, page.weixinCheck.getVisibility());
		PayTask.nextResult = PAID;
		page.findViewById(R.id.pay_confirm_btn).performClick();
		// Only up to the pay reply: the payment service's notice reaches the server before the page asks for the result.
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		long end = System.currentTimeMillis() + 30000;
		while (page.outTradeNo == null && System.currentTimeMillis() < end) {
			if (main.isIdle()) {
				Thread.sleep(10);
			} else {
				main.runOneTask();
			}
		}
		// The notice names the trade and the totalFee that the page holds; once the server answers
		// "success", the page's result check finds the order paid.
		assertEquals("success", post("/pay/notify", "out_trade_no=" + page.outTradeNo
				+ "&trade_status=TRADE_SUCCESS&total_fee=" + page.totalFee));
		Activity done = follow(PaySuccessActivity_.class);
		assertEquals("支付成功", text(done, R.id.titlebar_title));
		click(done, R.id.finish_back);
		assertTrue((nextStarted(MainActivity_.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(done.isFinishing());
		// The deposit is paid now, so the server refuses another payment for it.
		click(page, R.id.pay_confirm_btn);
		awaitToast("该订单的定金已支付");
	}

	@Test
	public void nothingIsPaidWithoutThePaymentService() {
		PayPageActivity page = OrderBookingTest.book();
		// WeChat is the default method, and without its client a toast stops the payment.
		click(page, R.id.pay_confirm_btn);
		awaitToast("未检测到微信客户端，请先安装！");
		click(page, R.id.pay_alipay_layout);
		click(page, R.id.pay_confirm_btn);
		// With nextResult unset, the Alipay answer counts as failed.
		awaitToast("支付失败");
		// Alipay answers paid but no notice came: the server still holds the trade unpaid.
		PayTask.nextResult = PAID;
		click(page, R.id.pay_confirm_btn);
		// The paid answer alone is not enough: without the notice, the result check reports the
		// payment as not finished.
		awaitToast("支付尚未完成");
		click(page, R.id.pay_weixin_layout);
		assertEquals(View.VISIBLE, page.weixinCheck.getVisibility());
		assertEquals(View.GONE, page.alipayCheck.getVisibility());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void backAsksBeforeLeavingThePayPage() {
		PayPageActivity page = OrderBookingTest.book();
		page.onBackPressed();
		AlertDialog ask = (AlertDialog) latestDialog();
		assertTrue(visibleTexts(ask.getWindow().getDecorView()).contains("您确定要取消支付吗？"));
		// The negative button keeps the page open; the positive one, after the title bar's back,
		// finishes it. Both need the looper idled before the check.
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(page.isFinishing());
		click(page, R.id.titlebar_left);
		((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page.isFinishing());
	}
}
