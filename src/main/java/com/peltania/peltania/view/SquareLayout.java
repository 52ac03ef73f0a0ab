/*
 * A LinearLayout that lays out as a square, taking its side from the width it is given.
 */
package com.peltania.peltania.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SquareLayout extends LinearLayout {

	public SquareLayout(Context context) {
		super(context);
	}

	public SquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// 保证此布局长宽一致
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 实现长方形
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				getDefaultSize(0, heightMeasureSpec));

		// 实现正方形（以宽为准）
		int childWidthSize = getMeasuredWidth();
		int height = getMeasuredHeight();
		// Both specs become EXACTLY the measured width, so a width of 300 gives a 300 by 300
		// layout whatever height the parent offered.
		heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize,
				View.MeasureSpec.EXACTLY);
		widthMeasureSpec = heightMeasureSpec;

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
