/*
 * Forwards every click on the views it is attached to straight to the login activity's onClick
 * handler.
 */
package com.peltania.peltania.ui;

import android.view.View;

class LoginActivityClickListener implements View.OnClickListener {
	final LoginActivity_ activity;

	LoginActivityClickListener(LoginActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
