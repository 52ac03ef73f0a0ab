/*
 * A ListView that, when its height is wrap_content, measures against an AT_MOST limit so large
 * that all rows fit, making it as tall as its content; any other height measures as a plain
 * ListView.
 */
package com.peltania.peltania.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class MyListView extends ListView {

	public MyListView(Context context) {
		super(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 自动全部展开，需要放在scrollview中
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = heightMeasureSpec;
		// As MyGridView: only wrap_content is expanded to the full height of all rows.
		if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
			// Shifted right by 2 because a MeasureSpec keeps its mode in the top two bits, so the
			// size must fit in the remaining 30.
			expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
					View.MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
