/*
 * Tests the My Data profile screen and the post-register data form. openData logs a new account in
 * and waits for the profile. shows pauses and resumes the same controller so onResume reloads,
 * then waits for a row's text. Text rows are edited through MyChangeDataActivity; sex goes through
 * a choice dialog and region through DistrictChoiceActivity. Each test checks the value shown and
 * the one held in app.userQuery, including a refused save that restores the saved value.
 */
package com.peltania.peltania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.peltania.peltania.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AccountProfileTest extends AccountTest {
	/**
	 * Kept so that shows can pause and resume the same instance that openData built.
	 */
	private ActivityController<MyDataActivity_> data;

	/** Logs a new account in and opens My Data, waiting until it shows the profile. */
	private MyDataActivity openData() {
		loginAs(newAccount("pass123"), "pass123");
		data = Robolectric.buildActivity(MyDataActivity_.class).setup();
		// A new account shows 男, so this text means the profile has loaded.
		await(() -> "男".equals(text(data.get(), R.id.sex_tv)));
		return data.get();
	}

	/** Back on My Data (its onResume reloads), waiting for the row to show the value. */
	private void shows(int row, String value) {
		// onResume reloads the profile; without the pause and resume, the row would keep its old
		// text.
		data.pause().resume();
		await(() -> value.equals(text(data.get(), row)));
	}

	@Test
	public void textFieldsAreSavedAndShownBack() {
		MyDataActivity screen = openData();
		// Each pair is the row to tap and the text view that shows its value; titles holds the
		// editor title expected for each row.
		int[][] rows = {{R.id.name_layout, R.id.name_tv}, {R.id.nickname_layout, R.id.nickname_tv},
				{R.id.address2_layout, R.id.address2_tv}, {R.id.phone1_layout, R.id.phone1_tv}};
		String[] values = {"王五", "小王", "科技园路8号", "13912345678"};
		String[] titles = {"修改姓名", "修改昵称", "修改详细地址", "修改备用号码"};
		for (int i = 0; i < rows.length; i++) {
			// An unset field shows a placeholder, and the editor is prefilled with that same text.
			assertEquals("未填写", text(screen, rows[i][1]));
			click(screen, rows[i][0]);
			MyChangeDataActivity edit = follow(MyChangeDataActivity_.class);
			assertTrue(visibleTexts(edit.titleBar).contains(titles[i]));
			assertEquals("未填写", text(edit, R.id.name));
			type(edit, R.id.name, values[i]);
			click(edit, R.id.save);
			await(() -> edit.isFinishing());
			assertEquals(string(R.string.modify_success_message), latestToast());
			shows(rows[i][1], values[i]);
		}
		// The saved name also reaches the profile cached in app.userQuery.
		assertEquals("王五", app.userQuery.getData().getRealName());
	}

	@Test
	public void editChecksUnchangedEmptyAndPhone() {
		MyDataActivity screen = openData();
		click(screen, R.id.phone1_layout);
		// The intent is kept so the editor can be opened again after it finishes.
		Intent intent = nextStarted(MyChangeDataActivity_.class);
		MyChangeDataActivity edit = launch(intent);
		// Saving the prefilled value unchanged gives a toast and closes the editor without a
		// request.
		click(edit, R.id.save);
		assertEquals("未修改", latestToast());
		assertTrue(edit.isFinishing());
		edit = launch(intent);
		type(edit, R.id.name, "");
		click(edit, R.id.save);
		assertEquals("内容输入不能为空", latestToast());
		// Five digits fail the backup phone's format check.
		type(edit, R.id.name, "12345");
		click(edit, R.id.save);
		assertEquals(string(R.string.real_phone), latestToast());
	}

	@Test
	public void sexAndRegionAreSavedAndShownBack() {
		MyDataActivity screen = openData();
		click(screen, R.id.sex_layout);
		Dialog sex = dialogWith("性别");
		press(sex, "女");
		// The chosen sex shows at once, before the server answers.
		assertEquals("女", text(screen, R.id.sex_tv));
		await(() -> !sex.isShowing()); // the save's reply closes the choice
		data.pause().resume();
		// Choosing 女 is stored as sex 0.
		await(() -> app.userQuery.getData().getSex() == 0);
		assertEquals("女", text(screen, R.id.sex_tv));

		click(screen, R.id.address1_layout);
		DistrictChoiceActivity region = follow(DistrictChoiceActivity_.class);
		pick(region, "湖南省");
		// Tapped again while the cities load.
		long t = android.os.SystemClock.uptimeMillis();
		// A raw down and up at (100, 20) on the list while the cities load; the picks after it
		// must still work.
		for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
			region.districtList.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, 100, 20, 0));
		}
		pick(region, "长沙市");
		pick(region, "岳麓区");
		awaitToast("地区设置成功");
		assertTrue(region.isFinishing());
		shows(R.id.address1_tv, "湖南省长沙市岳麓区");

		// A sex change the server refuses (the session has ended) shows the saved one again.
		app.sid = "ended";
		// The sid was replaced just before, so the server refuses this save.
		click(screen, R.id.sex_layout);
		press(dialogWith("性别"), "男");
		awaitToast("登录已失效，请重新登录");
		// After the refusal the row shows the saved sex again.
		assertEquals("女", text(screen, R.id.sex_tv));
	}

	@Test
	public void registerDataCompletesTheProfile() {
		openData();
		RegisterDataActivity screen = launch(RegisterDataActivity_.class);
		// The region field starts empty on this form.
		assertEquals("", text(screen, R.id.data_place_text));
		// Sex: the choice dialog; closing it without a choice keeps the shown sex.
		click(screen, R.id.data_sex_text);
		// Cancelling the dialog without a choice keeps the shown sex.
		dialogWith("性别").cancel();
		assertEquals("男", text(screen, R.id.data_sex_text));
		click(screen, R.id.data_sex_text);
		press(dialogWith("性别"), "女");
		assertEquals("女", text(screen, R.id.data_sex_text));
		click(screen, R.id.register_data_submit);
		assertEquals("姓名不能为空", latestToast());
		type(screen, R.id.data_name_text, "王五");
		click(screen, R.id.register_data_submit);
		assertEquals("昵称不能为空", latestToast());
		type(screen, R.id.data_nickname_text, "小王");
		click(screen, R.id.register_data_submit);
		assertEquals("地区不能为空", latestToast());

		// Head image: the picture screen's result shows at once.
		click(screen, R.id.head_img);
		Intent head = nextStarted(com.peltania.peltania.imagepicker.HeadIconActivity_.class);
		String picture = "http://www.decor.example/swallow/img/avatar_10001.png";
		// receiveResult delivers the head-icon screen's reply as if it had returned.
		shadowOf(screen).receiveResult(head, Activity.RESULT_OK, new Intent().putExtra("resUrl", picture));
		awaitPicture(screen.headImage, picture);
		// Region: the region screen answers with the chosen area.
		click(screen, R.id.data_place_text);
		Intent place = nextStarted(DistrictChoiceActivity_.class);
		DistrictChoiceActivity region = launch(place);
		pick(region, "广东省");
		pick(region, "广州市");
		pick(region, "天河区");
		await(() -> region.isFinishing());
		// The region screen's own result is passed back to the form.
		shadowOf(screen).receiveResult(place, Activity.RESULT_OK, shadowOf(region).getResultIntent());
		// Each of the three names is followed by a space, including the last.
		assertEquals("广东省 广州市 天河区 ", text(screen, R.id.data_place_text));

		click(screen, R.id.register_data_submit);
		assertEquals("详细地址不能为空", latestToast());
		type(screen, R.id.data_detailplace_text, "体育西路1号");
		click(screen, R.id.register_data_submit);
		// A complete form opens the main screen and finishes itself.
		nextStarted(MainActivity_.class);
		assertTrue(screen.isFinishing());
		assertEquals("天河区", app.userQuery.getData().getDistrictName());
		assertEquals("小王", app.userQuery.getData().getNickname());
		// 女 was chosen, so the saved sex is 0.
		assertEquals(0, app.userQuery.getData().getSex());
	}
}
