/*
 * Wires TitleBarView to its layout: once inflation finishes, it inflates the title bar layout into
 * itself a single time, then looks up the three views by id, gives each a click listener that
 * forwards to onTitleBarClick, and applies the text sizes. Construction injects the white colour
 * and app instance. The view fields stay null until onFinishInflate has run, so the show methods
 * must not be called before then.
 */
package com.peltania.peltania.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.peltania.peltania.BaseApp_;
import com.peltania.peltania.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TitleBarView_ extends TitleBarView
		implements
		OnViewChangedListener {

	/**
	 * Guards against inflating the layout twice if onFinishInflate runs again.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ =
			new OnViewChangedNotifier();

	public TitleBarView_(Context context) {
		super(context);
		init_();
	}

	public TitleBarView_(
			Context context,
			AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public TitleBarView_(
			Context context,
			AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init_();
	}

	public TitleBarView_(
			Context context,
			AttributeSet attrs,
			int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init_();
	}

	private void init_() {
		// Swaps in this instance's notifier so the registration below binds to it, then restores
		// the previous notifier at the end.
		OnViewChangedNotifier previousNotifier =
				OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		whiteColor=getContext().getResources().getColor(R.color.white);
		app=BaseApp_.getApp();
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		rightButton = (RadioButton) hasViews.findViewById(R.id.titlebar_right);
		titleView = (TextView) hasViews.findViewById(R.id.titlebar_title);
		leftButton = (RadioButton) hasViews.findViewById(R.id.titlebar_left);
		// A view absent from the layout gets no listener and its field stays null.
		if(leftButton!=null)
		{
			leftButton.setOnClickListener(new TitleBarClickListener(this));
		}
		if(rightButton!=null)
		{
			rightButton.setOnClickListener(new TitleBarClickListener(this));
		}
		if(titleView!=null)
		{
			titleView.setOnClickListener(new TitleBarClickListener(this));
		}
		applyTextSizes();
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.titlebar_layout, this);
			onViewChangedNotifier_.notifyViewChanged(new HasViews() {
				@Override
				public View findViewById(int id) {
					return TitleBarView_.this.findViewById(id);
				}
			});
		}
		// The superclass call comes after binding, so the views exist when the parent's
		// finish-inflate work runs.
		super.onFinishInflate();
	}
}
