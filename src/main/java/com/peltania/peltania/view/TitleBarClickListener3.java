package com.peltania.peltania.view;

import android.view.View;

/**
 * Forwards title text clicks to onTitleBarClick.
 */
class TitleBarClickListener3 implements View.OnClickListener {
	final TitleBarView_ titleBarView;

	TitleBarClickListener3(TitleBarView_ titleBarView) {
		this.titleBarView = titleBarView;
	}

	@Override
	public void onClick(View view) {
		titleBarView.onTitleBarClick(view);
	}
}
