package com.peltania.peltania.ui;

import android.view.View;

/**
 * Forwards clicks to LoginActivity_.onClick, which tells views apart itself.
 */
class LoginActivityClickListener2 implements View.OnClickListener {
	final LoginActivity_ activity;

	LoginActivityClickListener2(LoginActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
