/*
 * Receives the view clicked in a title bar: its left button, right button or title.
 */
package com.peltania.peltania.view;

import android.view.View;

public interface TitleBarListener {

	void onTitleBarListener(View v);

}
