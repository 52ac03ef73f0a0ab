/*
 * Drives the Experience tab of the main screen under Robolectric and checks its booking form.
 * experienceTab launches the main screen with nobody logged in, takes the start-screen launch it
 * queues, switches to the tab and drains the main looper. book fills the phone, name and address
 * fields and taps reserve. One test waits for the banner image, books with a fresh phone and
 * follows the result to the deposit pay page. The other walks a set of invalid forms and expects
 * each one's toast and no new screen.
 */
package com.peltania.peltania.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.peltania.peltania.AppTestCase;
import com.peltania.peltania.R;
import com.peltania.peltania.ui.MainActivity_;
import com.peltania.peltania.ui.OrderBookingTest;
import com.peltania.peltania.ui.PayPageActivity_;
import com.peltania.peltania.ui.StartActivity_;

import org.junit.Test;

/** The Experience tab (ExperienceZoneFragment): its banner and its booking form → booking/order → pay page. */
public class OrderExperienceTest extends AppTestCase {

	/** Main as the launcher opens it (nobody logged in, so it also asks for the start screen), on the Experience tab. */
	private Activity experienceTab() {
		Activity main = launch(MainActivity_.class);
		// The start screen must be taken off the started-activity queue here, or later nextStarted
		// and getNextStartedActivity calls would see it first.
		nextStarted(StartActivity_.class);
		main.findViewById(R.id.main_tab_experience).performClick();
		// Idling the main looper runs the posted tab switch, so the fragment's views exist before
		// callers look them up.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	private static void book(Activity main, String phone, String name, String address) {
		type(main, R.id.experience_zone_phone, phone);
		type(main, R.id.experience_zone_name, name);
		type(main, R.id.experience_zone_address, address);
		click(main, R.id.experience_zone_reservation);
	}

	@Test
	public void experienceBookingOpensTheDepositPayment() {
		Activity main = experienceTab();
		// Booking waits until the banner image has been served, so the tab has finished loading
		// before the form is used.
		await(() -> OrderBookingTest.served((ImageView) main.findViewById(R.id.experience_img)));
		book(main, OrderBookingTest.freshPhone(), "王五", "深圳市南山区科技园1号");
		Intent pay = nextStarted(PayPageActivity_.class);
		// With a default of 0, a missing feeType extra fails this check instead of passing it.
		assertEquals(1, pay.getIntExtra("feeType", 0));
		Activity page = launch(pay);
		assertEquals("支付定金", text(page, R.id.titlebar_title));
		assertEquals("500.0元", text(page, R.id.pay_fee2_tv));
	}

	@Test
	public void experienceBookingChecksTheForm() {
		Activity main = experienceTab();
		String phone = OrderBookingTest.freshPhone();
		// Each row holds a phone, name and address and the toast expected. Every row after the
		// first two uses a valid fresh phone, so only the field under test is wrong, for example a
		// name longer than 20 characters.
		String[][] cases = {{"", "王五", "科技园1号", "请输入手机号码"}, {"12345678901", "王五", "科技园1号", "请输入正确的手机号码"},
				{phone, "", "科技园1号", "请输入您的称呼"},
				{phone, "王五王五王五王五王五王五王五王五王五王五王五王五王五王五王五王五王五王五王五王五王", "科技园1号", "姓名不能超过20个字符"},
				{phone, "王五", "", "请填写装修地址"}};
		for (String[] c : cases) {
			book(main, c[0], c[1], c[2]);
			awaitToast(c[3]);
		}
		// No invalid case may open a screen; the queue is otherwise empty because experienceTab
		// already took the start screen.
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
