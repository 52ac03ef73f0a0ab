package com.peltania.peltania.view;

import android.view.View;

/**
 * Forwards right button clicks to onTitleBarClick.
 */
class TitleBarClickListener2 implements View.OnClickListener {
	final TitleBarView_ titleBarView;

	TitleBarClickListener2(TitleBarView_ titleBarView) {
		this.titleBarView = titleBarView;
	}

	@Override
	public void onClick(View view) {
		titleBarView.onTitleBarClick(view);
	}
}
