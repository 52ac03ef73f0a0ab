/*
 * Checks the booking form: its served banner, the region chooser, field checks and the path from a
 * valid booking to the deposit pay page, plus the booking success screen. chooseRegion and book
 * are also called from OrderApplyTest and OrderPaymentTest, so their steps shape those tests too.
 */
package com.peltania.peltania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.peltania.peltania.AppTestCase;
import com.peltania.peltania.R;

import org.junit.Test;

/** Booking (Reservation1Activity): banner, region, checks, booking/order → pay page; the booking success screen. */
public class OrderBookingTest extends AppTestCase {

	/** The picture the server sent (160 px wide), not a bundled placeholder. */
	public static boolean served(ImageView view) {
		// Only a BitmapDrawable 160 px wide counts as served; any other drawable type or width
		// returns false.
		Drawable d = view.getDrawable();
		return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 160;
	}

	/** Taps a form's region field, picks the names level by level in DistrictChoiceActivity and hands its result back. */
	static void chooseRegion(Activity form, int field, String... names) {
		// The chooser is started for a result. The test launches it from the captured request,
		// picks each level in turn and waits for it to finish itself.
		click(form, field);
		Intent request = nextStarted(DistrictChoiceActivity_.class);
		DistrictChoiceActivity choice = launch(request);
		for (String name : names) {
			AccountTest.pick(choice, name);
		}
		await(choice::isFinishing);
		// receiveResult hands the chooser's result code and Intent to the form, as the system
		// would when the chooser returns.
		shadowOf(form).receiveResult(request, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
	}

	/** Books for a new phone through the booking form and opens the pay page it leads to. */
	static PayPageActivity book() {
		// A fresh phone is used each time, so every call makes a new booking and its own pay page.
		Activity form = launch(Reservation1Activity_.class);
		chooseRegion(form, R.id.reservation_place_text, "广东省", "深圳市", "南山区");
		type(form, R.id.reservation_phone_text, freshPhone());
		type(form, R.id.reservation_name_text, "王五");
		click(form, R.id.register2_next);
		return follow(PayPageActivity_.class);
	}

	@Test
	public void bookingOpensTheDepositPayment() {
		String phone = newAccount("123456");
		loginAs(phone, "123456");
		Reservation1Activity form = launch(Reservation1Activity_.class);
		// The banner arrives later, so the test waits until the served bitmap is set.
		await(() -> served(form.bannerImage));
		// The logged-in user's phone prefills the phone field.
		assertEquals(phone, text(form, R.id.reservation_phone_text));
		chooseRegion(form, R.id.reservation_place_text, "广东省", "深圳市", "南山区");
		assertEquals("广东省 深圳市 南山区", text(form, R.id.reservation_place_text).trim());
		type(form, R.id.reservation_name_text, "王五");
		click(form, R.id.register2_next);
		Intent pay = nextStarted(PayPageActivity_.class);
		// The booking starts the pay page with feeType 1, a deposit of 500, an order number
		// starting with SW and the current userId.
		assertEquals(1, pay.getIntExtra("feeType", 0));
		assertEquals(500.0, pay.getDoubleExtra("payFee", 0), 0);
		assertTrue(pay.getStringExtra("orderNo").startsWith("SW"));
		assertEquals(app.userId, pay.getStringExtra("userId"));
		Activity page = launch(pay);
		assertEquals("支付定金", text(page, R.id.titlebar_title));
		// The pay page shows the double fee, so 500 appears as "500.0" followed by the currency
		// text.
		assertEquals("500.0元", text(page, R.id.pay_fee2_tv));
	}

	@Test
	public void bookingChecksTheFormAndShowsTheServersRefusal() {
		Activity form = launch(Reservation1Activity_.class);
		// With no user and no location, the region field starts empty.
		assertEquals("", text(form, R.id.reservation_place_text));
		String phone = freshPhone();
		// Each case is a phone, a name and the expected toast, in the order the form checks them.
		String[][] cases = {{"", "王五", "请输入手机号码"}, {"12345678901", "王五", "请输入正确的手机号码"},
				{phone, "", "请输入您的称呼"}, {phone, "王五王五王五王五王五王五王五王五王五王五王五王五王五王五王五王五王五王五王五王五王", "姓名不能超过20个字符"},
				// no region chosen and no location: the field stays empty and the form asks for it
				{phone, "王五", "请填写装修地址"}};
		for (String[] c : cases) {
			type(form, R.id.reservation_phone_text, c[0]);
			type(form, R.id.reservation_name_text, c[1]);
			click(form, R.id.register2_next);
			awaitToast(c[2]);
		}
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	/** Nothing in the app starts the booking success screen; started by an Intent it leads back to Main. */
	@Test
	public void bookingSuccessScreenReturnsToMain() {
		Activity done = launch(Reservation2Activity_.class);
		assertEquals("预约成功", text(done, R.id.titlebar_title));
		click(done, R.id.ok_back);
		// The ok button starts Main with FLAG_ACTIVITY_CLEAR_TOP, so the screens above Main are
		// removed, and the success screen finishes.
		assertTrue((nextStarted(MainActivity_.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(done.isFinishing());
	}
}
