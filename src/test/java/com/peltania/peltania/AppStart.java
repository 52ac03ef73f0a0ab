/*
 * Walks two launches in one test. The first goes through the splash, four guide pages, each main
 * tab and the start screen. The second goes from the splash's ad through its skip control back to
 * the main tabs. Every move to a new screen goes through follow, which fails if the app opens a
 * different screen than expected, and captures are numbered in the order taken.
 */
package com.peltania.peltania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import com.peltania.peltania.ui.GuideActivity_;
import com.peltania.peltania.ui.MainActivity_;
import com.peltania.peltania.ui.SplashActivity_;
import com.peltania.peltania.ui.StartActivity_;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the app from its launcher as its host would, against the backend
 * replacement, and prints each screen it reaches with its visible texts, saving a PNG of it under target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestCase {
	/**
	 * Raised before each save, so the first PNG is numbered 01.
	 */
	private int shot;

	@Test
	public void run() throws Exception {
		// First launch: splash, then the guide, then the main tabs.
		Activity splash = launch(new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity_.class)
				.addCategory(Intent.CATEGORY_LAUNCHER));
		show(splash, "launch screen");
		// Lets one second of looper time pass so the splash's delayed work can ask for the next
		// screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Activity guide = follow(GuideActivity_.class);
		ViewPager pages = (ViewPager) guide.findViewById(R.id.guide_vp);
		// Pages 0 to 3 without smooth scrolling, so no animation has to settle before each
		// capture.
		for (int i = 0; i < 4; i++) {
			pages.setCurrentItem(i, false);
			shadowOf(Looper.getMainLooper()).idle();
			show(guide, "guide page " + (i + 1));
		}
		// The last page's picture is the one that takes a tap.
		for (int i = 0; i < pages.getChildCount(); i++) {
			View picture = pages.getChildAt(i).findViewById(R.id.guide_pager_iv);
			// Only a picture with a click listener is tapped, so the loop does not depend on which
			// child holds the last page.
			if (picture.hasOnClickListeners()) {
				picture.performClick();
			}
		}
		Activity main = follow(MainActivity_.class);
		showTabs(main);
		// Nobody is logged in, so Main also opens the start screen.
		show(follow(StartActivity_.class), "start screen (not logged in)");

		// Next launch: the splash shows the ad from the server, its skip control leads to Main.
		splash = launch(new Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity_.class));
		// The skip control is awaited rather than checked, because the ad reply arrives on another
		// thread.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		final View skip = splash.findViewById(R.id.splash_ahead_layout);
		await(() -> skip.getVisibility() == View.VISIBLE);
		show(splash, "splash ad");
		skip.performClick();
		showTabs(follow(MainActivity_.class));
	}

	private void showTabs(Activity main) throws Exception {
		RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_rgs);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			tabs.getChildAt(i).performClick();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			// A real sleep lets replies from other threads arrive before the looper runs again and
			// the tab is captured.
			Thread.sleep(1500);
			shadowOf(Looper.getMainLooper()).idle();
			show(main, "main tab " + (i + 1));
		}
		// Only the newest dialog is captured and dismissed, once all tabs have been shown.
		Dialog dialog = latestDialog();
		if (dialog != null && dialog.isShowing()) {
			save(dialog.getWindow().getDecorView(), "dialog on " + main.getClass().getSimpleName());
			dialog.dismiss();
		}
	}

	private void show(Activity activity, String what) throws Exception {
		save(activity.getWindow().getDecorView(), activity.getClass().getSimpleName() + " - " + what);
	}

	private void save(View root, String name) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		// Newlines inside texts become spaces, so each screen prints on one line.
		System.out.println("== " + name + ": " + String.join(" | ", visibleTexts(root)).replace('\n', ' '));
		File dir = new File(System.getProperty("user.dir"), "target/screens");
		dir.mkdirs();
		// The view must already be laid out, because its size sets the bitmap size and
		// createBitmap throws on a zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Example: the seventh capture, named "SplashActivity_ - splash ad", is saved as
		// 07-SplashActivity_splash_ad.png, because every run of non-alphanumerics, the underscore
		// included, becomes one underscore.
		File file = new File(dir, String.format("%02d-%s.png", ++shot, name.replaceAll("[^A-Za-z0-9]+", "_")));
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The quality of 100 has no effect, because PNG is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
