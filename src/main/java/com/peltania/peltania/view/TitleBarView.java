/*
 * A title bar with a left button, a title and a right button, each filled and shown or hidden by
 * one of the show methods. Views, the white colour and the app are injected by the annotation
 * framework, and applyTextSizes sets the three text sizes once the views exist. Clicks on any of
 * the three views go to the single TitleBarListener, if one is set, with the clicked view so the
 * receiver can tell them apart by id.
 */
package com.peltania.peltania.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;

@EViewGroup(R.layout.titlebar_layout)
public class TitleBarView extends LinearLayout {

	/**
	 * These sizes go to TextView.setTextSize, which reads them as sp; applyTextSizes runs once at
	 * binding, so setDefaultTextSize after that does not change the shown title.
	 */
	private int defaultTextSize = 18;

	private int leftTextSize = 10;

	private int rightTextSize = 15;

	@ColorRes(R.color.white)
	int whiteColor;

	@App
	BaseApp app;

	@ViewById
	TextView titleView;
	@ViewById
	RadioButton leftButton;
	@ViewById
	RadioButton rightButton;

	private Drawable leftDrawable;
	private Drawable rightDrawable;

	private TitleBarListener titleBarListener;

	public TitleBarView(Context context) {
		super(context);
	}

	public TitleBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@TargetApi(21)
	public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(21)
	public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Runs after the views are bound, from the subclass's onViewChanged.
	 */
	@AfterViews
	public void applyTextSizes() {
		titleView.setTextSize(defaultTextSize);
		leftButton.setTextSize(leftTextSize);
		rightButton.setTextSize(rightTextSize);
	}

	@Click({ R.id.titlebar_left, R.id.titlebar_right, R.id.titlebar_title })
	public void onTitleBarClick(View v) {
		if (titleBarListener != null) {
			titleBarListener.onTitleBarListener(v);
		}
	}

	public void showTitle(String title) {

		// INVISIBLE keeps the left button's space in the row, while GONE below frees the right
		// one's.
		leftButton.setVisibility(INVISIBLE);

		titleView.setVisibility(VISIBLE);
		titleView.setText(title);

		rightButton.setVisibility(GONE);
	}

	public void showTitleWithIcons(String title, int left, int right) {

		// A zero resource id leaves that button's current icon in place; the button is still made
		// visible.
		if (left != 0) {
			leftDrawable = getResources().getDrawable(left);
			// setCompoundDrawables uses the drawable's bounds, so they are sized first.
			leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(),
					leftDrawable.getMinimumHeight());
			leftButton.setCompoundDrawables(leftDrawable, null, null, null);
		}
		if (right != 0) {
			rightDrawable = getResources().getDrawable(right);
			rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
					rightDrawable.getMinimumHeight());
			rightButton.setCompoundDrawables(rightDrawable, null, null, null);
		}

		leftButton.setVisibility(VISIBLE);
		// Clears text a previous show call may have set, so the left button shows only its icon.
		leftButton.setText("");

		titleView.setVisibility(VISIBLE);
		titleView.setText(title);

		rightButton.setVisibility(VISIBLE);
	}

	public void showLogoWithLocation(String title, String leftText,
			String rightText) {

		leftDrawable = getResources().getDrawable(R.mipmap.icon_logo);
		leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(),
				leftDrawable.getMinimumHeight());
		leftButton.setVisibility(VISIBLE);
		// The logo goes in the top slot, above the left text, while the location icon sits left of
		// the right text.
		leftButton.setCompoundDrawables(null, leftDrawable, null, null);
		leftButton.setPadding(0, 0, 0, 0);
		leftButton.setText(leftText);

		titleView.setVisibility(VISIBLE);
		titleView.setText(title);

		rightDrawable = getResources().getDrawable(R.mipmap.icon_location);
		rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
				rightDrawable.getMinimumHeight());
		rightButton.setVisibility(VISIBLE);
		rightButton.setCompoundDrawables(rightDrawable, null, null, null);
		rightButton.setText(rightText);

	}

	public void showTitleOnly(String title) {
		leftButton.setVisibility(View.INVISIBLE);

		titleView.setVisibility(VISIBLE);
		titleView.setText(title);

		rightButton.setVisibility(View.GONE);
	}

	public int getDefaultTextSize() {
		return defaultTextSize;
	}

	public int getWhiteColor() {
		return whiteColor;
	}

	public void setDefaultTextSize(int defaultTextSize) {
		this.defaultTextSize = defaultTextSize;
	}

	/**
	 * Only stores the drawable; the buttons change only through the show methods.
	 */
	public void setLeftDrawable(Drawable leftDrawable) {
		this.leftDrawable = leftDrawable;
	}

	public void setRightDrawable(Drawable rightDrawable) {
		this.rightDrawable = rightDrawable;
	}

	public void setTitleBarListener(TitleBarListener titleBarListener) {
		this.titleBarListener = titleBarListener;
	}

	/**
	 * Stores the value only; nothing in this class applies it to a view.
	 */
	public void setWhiteColor(int whiteColor) {
		this.whiteColor = whiteColor;
	}
}
