/*
 * Holds steps shared by the account tests on top of AppTestCase. saveLogin writes the prefs keys
 * the app reads for a silent login. dialogWith waits for a showing dialog by its text, and press
 * taps a list item or a button on it. find walks a view tree for a TextView's text. sendCode
 * records every label of the get-code button and checks the full 60-second countdown. pick waits
 * for a region list entry and taps it.
 */
package com.peltania.peltania.ui;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltania.peltania.AppTestCase;
import com.peltania.peltania.BaseApp;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the account tests (the abstract base runs no test itself). */
public abstract class AccountTest extends AppTestCase {
	/**
	 * Uses the same phone and pwdMd5 keys that login reads and logout clears.
	 */
	public static void saveLogin(String phone, String pwdMd5) {
		BaseApp.getInstance().prefs.edit().putString("phone", phone).putString("pwdMd5", pwdMd5).commit();
	}

	public static String string(int id) {
		return BaseApp.getInstance().getString(id);
	}

	/** Waits for a showing dialog that shows this text. */
	public static Dialog dialogWith(String text) {
		// A one-element array lets the lambda hand back the dialog it found.
		Dialog[] found = new Dialog[1];
		await(() -> {
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				// Only showing dialogs count, because getShownDialogs also returns dialogs that
				// were dismissed.
				if (d.isShowing() && visibleTexts(d.getWindow().getDecorView()).contains(text)) {
					found[0] = d;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	/** Clicks the dialog's button or list item with this text. */
	public static void press(Dialog dialog, String label) {
		AlertDialog alert = (AlertDialog) dialog;
		// List items are tried first; getListView is null for a dialog without a list.
		for (int i = 0; alert.getListView() != null && i < alert.getListView().getCount(); i++) {
			if (label.equals(String.valueOf(alert.getListView().getItemAtPosition(i)))) {
				alert.getListView().performItemClick(null, i, i);
				await(() -> true);
				return;
			}
		}
		// Falls back to the first TextView with this text; if there is none, find returns null and
		// performClick throws.
		find(dialog.getWindow().getDecorView(), label).performClick();
		await(() -> true);
	}

	static View find(View view, String label) {
		// Depth-first, so the first match in child order wins.
		if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), label);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Clicks the get-code button and checks the code was sent and the button counted 60 s down and came back. */
	public static void sendCode(TextView button) {
		List<String> labels = new ArrayList<>();
		button.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int a, int b, int c) {
			}

			public void onTextChanged(CharSequence s, int a, int b, int c) {
			}

			public void afterTextChanged(Editable s) {
				// Each new label is recorded with " (off)" while the button cannot be clicked.
				labels.add(s.toString() + (button.isClickable() ? "" : " (off)"));
			}
		});
		button.performClick();
		awaitToast(string(com.peltania.peltania.R.string.success_smsCode));
		await(() -> button.isClickable());
		List<String> expected = new ArrayList<>();
		// The expected labels go from 60 down to 1, all while off, and then the clickable original
		// label.
		for (int i = 60; i > 0; i--) {
			expected.add(i + "秒后重试 (off)");
		}
		expected.add("获取验证码");
		assertEquals(expected, labels);
	}

	/** Taps the named area in the region list once it is listed. */
	public static void pick(DistrictChoiceActivity screen, String name) {
		// The list fills asynchronously, so the entry is awaited before its index is looked up.
		await(() -> screen.districts.stream().anyMatch(d -> name.equals(d.getName())));
		int i = 0;
		// The await above guarantees a match, so this loop ends before running past the list.
		while (!name.equals(screen.districts.get(i).getName())) {
			i++;
		}
		screen.districtList.performItemClick(null, i, i);
	}
}
