/*
 * An EditText that shows a clear icon at its right edge while it has focus and holds text, and
 * empties itself when a touch is released over that icon. It listens to its own focus and text
 * changes to show or hide the icon, keeping focus in a field so text changes while unfocused leave
 * the icon hidden. It also offers a horizontal shake animation.
 */
package com.peltania.peltania.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.peltania.peltania.R;

public class ClearEditText extends EditText implements
		TextWatcher, View.OnFocusChangeListener {

	private Drawable clearDrawable;
	private boolean focused;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initDrawable();
	}

	@TargetApi(21)
	public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initDrawable();
	}

	/**
	 * CycleInterpolator swings the view up to 10 pixels either side, counts times over one second;
	 * createShakeAnimation(5) gives five shakes of 200 ms each.
	 */
	public static Animation createShakeAnimation(int counts) {
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(1000);
		return translateAnimation;
	}

	private void initDrawable() {
		// Index 2 is the right slot of the left, top, right, bottom array, so an icon set in the
		// layout is used before the default.
		clearDrawable = getCompoundDrawables()[2];
		if (null == clearDrawable)
			clearDrawable = getResources().getDrawable(R.mipmap.clear_et);
		// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
		// intrinsic size here.
		clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
				clearDrawable.getIntrinsicHeight());
		setClearIconVisible(false);
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}


	@Override
	public void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		this.focused = hasFocus;
		if (hasFocus)
			setClearIconVisible(getText().length() > 0 ? true : false);
		else
			setClearIconVisible(false);
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		if (focused)
			setClearIconVisible(text.length() > 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP
				&& null != getCompoundDrawables()[2]) {
			// A release over the clear icon empties the text
			boolean touchable = event.getX() > getWidth() - getTotalPaddingRight()
					&& event.getX() < getWidth() - getPaddingRight();
			// For example, width 400, total right padding 60 (icon plus its gap) and plain right
			// padding 10 accept x between 340 and 390.
			if (touchable)
				this.setText("");
		}
		return super.onTouchEvent(event);
	}

	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearDrawable : null;
		// Only the right slot changes; the other three drawables are kept.
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	public void setShakeAnimation() {
		setAnimation(createShakeAnimation(5));
	}

}
