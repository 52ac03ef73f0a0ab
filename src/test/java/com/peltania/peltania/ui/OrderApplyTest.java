/*
 * Checks the decoration application form. The form is prefilled from the logged-in user's profile
 * and checks its fields in a fixed order. A valid form is sent to the server, then leads to the
 * success screen and on to the new order's detail. The profile is written by direct server posts
 * before the app logs in, so the form must show data it never wrote itself.
 */
package com.peltania.peltania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.AppTestCase;
import com.peltania.peltania.R;
import com.peltania.peltania.dialog.CryptoUtils;

import org.junit.Test;

/**
 * Applying for decoration: DownOrder1Activity → user/order/add → DownOrder2Activity → MyOrderDetailActivity.
 * Nothing in the app starts DownOrder1Activity, so it is started by an Intent here.
 */
public class OrderApplyTest extends AppTestCase {

	@Test
	public void applicationIsPrefilledAndLeadsToTheNewOrder() {
		// A fresh account is logged in straight against the server with the encrypted password.
		// Its sid is then used to store a name, an address and region codes that the form must
		// show.
		String phone = newAccount("123456");
		String sid = JSON.parseObject(post("/login", "{\"account\":\"" + phone + "\",\"comeFrom\":20,\"loginPwd\":\""
				+ CryptoUtils.encrypt("123456") + "\"}")).getJSONObject("data").getString("sid");
		post("/user/info/modify?sid=" + sid, "{\"realName\":\"王五\",\"address\":\"科技园1号\",\"provinceCode\":440000,"
				+ "\"cityCode\":440300,\"districtCode\":440305}");
		loginAs(phone, "123456");
		DownOrder1Activity form = launch(DownOrder1Activity_.class);
		assertEquals(phone, text(form, R.id.order_phone_text));
		assertEquals("王五", text(form, R.id.order_name_text));
		assertEquals("科技园1号", text(form, R.id.order_detailplace_text));
		// The three region codes come back as province, city and district names separated by
		// spaces.
		assertEquals("广东省 深圳市 南山区", text(form, R.id.order_place_text));
		// The house type is chosen and the region replaced, so the order must carry the new
		// region, not the one from the profile.
		click(form, R.id.order_fanxin_rb);
		OrderBookingTest.chooseRegion(form, R.id.order_place_text, "湖南省", "长沙市", "岳麓区");
		click(form, R.id.register2_next);
		Intent applied = nextStarted(DownOrder2Activity_.class);
		assertTrue(form.isFinishing());
		Activity done = launch(applied);
		assertEquals("申请装修成功", text(done, R.id.titlebar_title));
		click(done, R.id.finish_back);
		MyOrderDetailActivity detail = follow(MyOrderDetailActivity_.class);
		// The detail loads later; waiting for the order number ties it to the order that the
		// success screen was given.
		await(() -> applied.getStringExtra("orderNo").equals(text(detail, R.id.tv_orderNo)));
		// The area is the region names joined without spaces, followed by the detailed address.
		assertEquals("湖南省长沙市岳麓区科技园1号", text(detail, R.id.tv_areaDesc));
		assertEquals("翻新", text(detail, R.id.tv_roomNewOld));
		assertEquals("待支付定金", text(detail, R.id.tv_statusDesc));
	}

	@Test
	public void applicationChecksTheFormAndNeedsASession() {
		DownOrder1Activity form = launch(DownOrder1Activity_.class);
		// Each submit fills the phone and name fields and expects one toast. The checks run in
		// this order: empty phone, malformed phone, empty name, a name of 41 characters, no
		// region, no detailed address, no house type.
		String phone = freshPhone();
		submit(form, "", "王五", "请输入手机号码");
		submit(form, "12345678901", "王五", "请输入正确的手机号码");
		submit(form, phone, "", "请输入您的称呼");
		submit(form, phone, "王五王五王五王五王五王五王五王五王五王五王五王五王五王五王五王五王五王五王五王五王", "姓名不能超过20个字符");
		submit(form, phone, "王五", "请填写装修地址");
		OrderBookingTest.chooseRegion(form, R.id.order_place_text, "广东省", "深圳市", "南山区");
		submit(form, phone, "王五", "请填写详细地址");
		type(form, R.id.order_detailplace_text, "科技园1号");
		submit(form, phone, "王五", "请选择您装修房的房源类型");
		click(form, R.id.order_maopei_rb);
		// Nobody is logged in: the server refuses the application.
		submit(form, phone, "王五", "登录已过期，请重新登录");
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	private static void submit(Activity form, String phone, String name, String toast) {
		type(form, R.id.order_phone_text, phone);
		type(form, R.id.order_name_text, name);
		click(form, R.id.register2_next);
		awaitToast(toast);
	}
}
