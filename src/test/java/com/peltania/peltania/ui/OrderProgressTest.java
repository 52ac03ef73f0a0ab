/*
 * Drives the construction-progress screen under Robolectric in two ways. One test logs in, opens
 * the screen from a finished order's detail, and checks five stage rows, their status icons, the
 * first row's texts and the picture screen that row opens. The other test launches the screen with
 * no order, expects a toast and checks that the loading dialog is closed. Both tests end with
 * pullAndAwaitItsEnd on the screen's refresh container.
 */
package com.peltania.peltania.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.peltania.peltania.AppTestCase;
import com.peltania.peltania.R;

import java.util.List;

import org.junit.Test;

/** Construction progress (ProgressActivity): stages with status icons, their pictures, pull to refresh. */
public class OrderProgressTest extends AppTestCase {

	@Test
	public void progressShowsTheStagesWithIconsAndPictures() throws Exception {
		loginAs("13800138000", "123456");
		click(OrderListDetailTest.detail(OrderListDetailTest.FINISHED), R.id.bt_fitprogress);
		ProgressActivity progress = follow(ProgressActivity_.class);
		assertEquals("装饰进度", text(progress, R.id.titlebar_title));
		// The rows arrive after launch, so the count is awaited before the dialog and the rows are
		// read; five is also the length of icons below.
		await(() -> progress.listView.getCount() == 5);
		assertFalse(progress.loadingDialog.isShowing());
		// One expected icon per row, in row order, each compared with the resource its ImageView's
		// drawable was created from.
		int[] icons = {R.mipmap.a103, R.mipmap.a104, R.mipmap.a105, R.mipmap.a106, R.mipmap.a102};
		for (int i = 0; i < icons.length; i++) {
			// Passing null as convertView makes the adapter build a new row for each position, so
			// no recycled row carries another position's views.
			View row = progress.listView.getAdapter().getView(i, null, progress.listView);
			ImageView icon = (ImageView) row.findViewById(R.id.progress_status_img);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		View first = progress.listView.getAdapter().getView(0, null, progress.listView);
		List<String> texts = visibleTexts(first);
		assertTrue(texts.toString(), texts.contains("开工交底") && texts.contains("施工第1天") && texts.contains("共1张"));
		first.findViewById(R.id.progress_imgs).performClick();
		// The picture screen's total reads "/1", matching the one picture counted on the first
		// row.
		assertEquals("/1", text(follow(OrderDetailPicActivity_.class), R.id.tv_pic_total));
		pullAndAwaitItsEnd(progress);
	}

	@Test
	public void nothingToQueryClosesTheLoadingDialog() throws Exception {
		ProgressActivity progress = launch(new Intent(app, ProgressActivity_.class).putExtra("title", "装饰进度"));
		awaitToast("暂无进度可查询");
		assertFalse(progress.loadingDialog.isShowing());
		pullAndAwaitItsEnd(progress);
	}

	private static void pullAndAwaitItsEnd(ProgressActivity progress) throws Exception {
		// The condition given to pull is always true, so nothing about the list is asserted after
		// the pull.
		pull(progress.refreshContainer, () -> true);
	}
}
