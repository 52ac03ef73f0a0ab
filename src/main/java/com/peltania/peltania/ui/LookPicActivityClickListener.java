package com.peltania.peltania.ui;

import android.view.View;

class LookPicActivityClickListener implements View.OnClickListener {
	final LookPicActivity_ activity;

	LookPicActivityClickListener(LookPicActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onClick(view);
	}
}
