/*
 * Entry screen that offers login and registration. Login replaces this screen. Registration opens
 * on top of it, so back returns here. Back must be pressed twice within three seconds to exit; on
 * the second press all tracked activities are finished and the process is ended.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_start)
public class StartActivity extends AppCompatActivity {

	/**
	 * Holds the time of the last back press that showed the hint. It starts at 0, so the first
	 * press always shows the hint.
	 */
	private long lastBackPressTime;

	@Override
	public void onBackPressed() {
		// Example: a press at t=10000 shows the hint. Another press at 12000 is within 3000 ms and
		// exits, while one at 14000 would show the hint again.
		if (System.currentTimeMillis() - lastBackPressTime > 3000) {
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		} else {
			finish();
			BaseApp.getInstance().finishAll();
			System.exit(1);
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	@Click({ R.id.start_login, R.id.start_register })
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.start_login:
				intent = new Intent(this, LoginActivity_.class);
				startActivity(intent);
				finish();
				break;
			case R.id.start_register:
				intent = new Intent(this, Register1Activity_.class);
				startActivity(intent);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The translucent status bar flag exists only from KitKat on, so older devices skip it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}
}
