/*
 * Hides the soft keyboard on any touch and returns false, so the touched view still handles the
 * event as usual.
 */
package com.peltania.peltania.dialog;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class HideKeyboardTouchListener implements OnTouchListener {
	final Activity activity;
	
	HideKeyboardTouchListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		KeyboardUtils.hideSoftInput(activity);
		
		return false;
	}
	
}
