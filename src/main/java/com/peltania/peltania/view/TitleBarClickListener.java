/*
 * Forwards clicks on the title bar's buttons and title to the view's onTitleBarClick, which passes
 * them to its listener.
 */
package com.peltania.peltania.view;

import android.view.View;

class TitleBarClickListener implements View.OnClickListener {
	final TitleBarView_ titleBarView;

	TitleBarClickListener(TitleBarView_ titleBarView) {
		this.titleBarView = titleBarView;
	}

	@Override
	public void onClick(View view) {
		titleBarView.onTitleBarClick(view);
	}
}
