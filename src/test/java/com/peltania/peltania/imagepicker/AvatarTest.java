/*
 * Tests the avatar picker and the multi-select preview against a MediaStore that devicePictures
 * fills with real PNG files. cells reaches the picture GridView by its place in the grid screen's
 * layout. The first test goes from My Data through the head-icon, grid and crop screens to an
 * upload. It checks the uploaded file is the crop and that My Data and the Me tab show the new
 * URL. It also checks that an upload the storage refuses leaves the result cancelled. The second
 * test checks that the preview lets at most nine pictures be selected.
 */
package com.peltania.peltania.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.peltania.peltania.R;
import com.peltania.peltania.ui.AccountTest;
import com.peltania.peltania.ui.MainActivity_;
import com.peltania.peltania.ui.MyDataActivity_;
import com.pizidea.imagepicker.AndroidImagePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

// LEGACY: in NATIVE mode BitmapFactory.decodeFile (the crop screen's) needs java.io opened to Robolectric.
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class AvatarTest extends AccountTest {
	/**
	 * Opaque ARGB colour that fills every generated picture.
	 */
	private static final int GREEN = 0xFF2E7D32;

	/** Puts this many pictures (solid green PNGs) in the device's MediaStore, as a camera app would. */
	private void devicePictures(int count) throws Exception {
		for (int i = 0; i < count; i++) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DISPLAY_NAME, "picture" + i + ".png");
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
			// The insert only creates the row. Its DATA column then gives the file path, and the
			// PNG is written there so that decoders reading the path find a real image.
			Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
			picture.eraseColor(GREEN);
			try (Cursor row = app.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
				row.moveToFirst();
				File file = new File(row.getString(0));
				// The directory may not exist yet; FileOutputStream would throw without it.
				file.getParentFile().mkdirs();
				try (OutputStream out = new FileOutputStream(file)) {
					// PNG is lossless, so the quality argument of 100 has no effect.
					picture.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
			}
		}
	}

	private static GridView cells(ImagesGridActivity grid) {
		// Depends on the grid screen's layout: child 1 of the content view's first child.
		// Reordering that layout breaks every caller.
		return (GridView) ((ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
	}

	@Test
	public void pickedAndCroppedPictureBecomesTheAvatar() throws Exception {
		devicePictures(2);
		loginAs(newAccount("pass123"), "pass123");
		ActivityController<MyDataActivity_> data = Robolectric.buildActivity(MyDataActivity_.class).setup();
		click(data.get(), R.id.head_icon_layout);
		HeadIconActivity head = follow(HeadIconActivity_.class);
		click(head, R.id.upload_select_btn);
		ImagesGridActivity grid = follow(ImagesGridActivity.class);
		// Two pictures plus the camera cell at position 0 give 3.
		assertEquals(3, cells(grid).getCount()); // the camera cell, then the pictures
		// Position 1 is the first picture, because position 0 is the camera cell.
		cells(grid).performItemClick(null, 1, 1);
		ImageCropActivity crop = follow(ImageCropActivity.class);
		click(crop, R.id.btn_pic_ok);

		// The head-icon screen finishes only once the upload has completed.
		await(() -> head.isFinishing());
		assertEquals("头像修改成功", latestToast());
		assertTrue(grid.isFinishing() && crop.isFinishing());
		String url = shadowOf(head).getResultIntent().getStringExtra("resUrl");
		try (InputStream in = new URL(url).openStream()) {
			// The source pictures are 300 wide, so a width of 120 shows the stored file is the
			// cropped output and not the original.
			assertEquals(120, BitmapFactory.decodeStream(in).getWidth()); // the crop, uploaded
		}
		// Pausing and resuming runs My Data's onResume, which reloads the profile and its head
		// image.
		data.pause().resume();
		awaitPicture((ImageView) data.get().findViewById(R.id.head_icon), url);
		// Child 3 of the tab group opens the tab that holds me_head_img.
		MainActivity_ main = launch(MainActivity_.class);
		((RadioGroup) main.findViewById(R.id.main_rgs)).getChildAt(3).performClick();
		// The Me tab's views exist only after the tab switch has been run.
		await(() -> main.findViewById(R.id.me_head_img) != null);
		awaitPicture((ImageView) main.findViewById(R.id.me_head_img), url);

		// An upload the storage refuses (a bad token) keeps the avatar as it was.
		HeadIconActivity again = launch(HeadIconActivity_.class);
		// OK is set first so that the CANCELED check below shows the failed upload replaced it.
		again.setResult(android.app.Activity.RESULT_OK, new Intent().putExtra("resUrl", url + "?again")); // as the ticket's reply does
		// Calls the upload directly with a token the storage refuses and a one-byte body.
		again.uploadFile("bad-token", "head.png", url + "?again", new byte[] {1});
		awaitToast(string(R.string.network_err));
		assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
		// After the failure the screen must stay open.
		assertFalse(again.isFinishing());
	}

	@Test
	public void previewSelectsUpToTheLimit() throws Exception {
		devicePictures(10);
		AndroidImagePicker picker = AndroidImagePicker.getInstance();
		picker.clearSelectedImages();
		picker.setSelectMode(1); // multi-select: nothing in the app chooses it yet
		// With no camera cell, positions 0 to 9 map straight to the ten pictures.
		picker.setShouldShowCamera(false);
		ImagesGridActivity grid = launch(new Intent(app, ImagesGridActivity.class));
		// Each tap opens the preview for picture i and ticks its box. Picks 0 to 8 stay checked;
		// the tenth is refused because nine are already selected.
		for (int i = 0; i < 10; i++) {
			cells(grid).performItemClick(null, i, i);
			ImagePreviewActivity preview = follow(ImagePreviewActivity.class);
			preview.checkBox.performClick();
			assertEquals(i < 9, preview.checkBox.isChecked());
		}
		assertEquals(9, picker.getSelectImageCount());
		assertEquals("最多只能选择9张图片", latestToast());
		// The picker is a shared singleton, so its mode is set back to 0 for later tests.
		picker.setSelectMode(0);
	}
}
