/*
 * FragmentSwitcher calls this after each tab switch, passing the group, the button id and the
 * index.
 */
package com.peltania.peltania.dialog;

import android.widget.RadioGroup;

public interface OnTabCheckedListener {
	/**
	 * 
	 * @param index 被选中的index表
	 */
	void onTabChanged(RadioGroup group, int checkedId, int index);
}
