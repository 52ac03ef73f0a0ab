/*
 * Hides the soft keyboard, and attaches that behaviour to every non-EditText view in a tree so
 * that touching outside a text field closes the keyboard.
 */
package com.peltania.peltania.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
	
	public static void hideSoftInput(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		try {
			// With no focused view getCurrentFocus returns null; the resulting
			// NullPointerException is caught and nothing happens.
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
		} catch (NullPointerException  e) {
			e.getMessage();
		}
	}
	
	public static void bindHideKeyboard(View view, Activity activity) {
		
		// Edit fields are skipped so touching them can still bring up the keyboard. ViewGroups get
		// the listener too, and then each child is handled recursively.
		if (!(view instanceof EditText)) {
			view.setOnTouchListener(new HideKeyboardTouchListener(activity));
		}
		
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View innerView = ((ViewGroup) view).getChildAt(i);
				bindHideKeyboard(innerView, activity);
			}
		}
	}

}
