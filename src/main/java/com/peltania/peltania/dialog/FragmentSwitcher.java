/*
 * Switches fragments in one container from a RadioGroup. The checked button's index among the
 * group's children picks the fragment with the same index, so both must be in the same order. A
 * fragment is added the first time it is chosen and only shown after that, while all the others
 * are hidden. Slide animations run in a direction set by whether the new index is above the
 * current one, and the optional listener hears each change.
 */
package com.peltania.peltania.dialog;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.peltania.peltania.R;

import java.util.List;

/**
 * 
 * tab切换
 *
 */
public class FragmentSwitcher implements OnCheckedChangeListener {

	private List<Fragment> fragments;
	private RadioGroup radioGroup;
	private int containerId;
	private FragmentManager fragmentManager;
	private int currentIndex;

	private OnTabCheckedListener listener;

	public FragmentSwitcher(FragmentManager fragmentManager,
			List<Fragment> fragments, int containerId, RadioGroup radioGroup,
			OnTabCheckedListener listener, int defaultIndex) {
		this.fragments = fragments;
		this.radioGroup = radioGroup;
		this.fragmentManager = fragmentManager;
		this.containerId = containerId;
		this.listener = listener;

		// The change listener is registered before the default button is checked, so checking it
		// below runs onCheckedChanged, which adds and shows that fragment.
		radioGroup.setOnCheckedChangeListener(this);

		// 设置默认页面
		RadioButton rb = (RadioButton) radioGroup.getChildAt(defaultIndex);
		rb.setChecked(true);
	}

	/**
	 * Each fragment gets its own show or hide transaction, all committed, and currentIndex is
	 * updated only afterwards. Every createTransaction call here therefore still compares against
	 * the old index.
	 */
	private void showFragment(int position) {
		for (int i = 0; i < fragments.size(); i++) {
			Fragment fragment = fragments.get(i);
			FragmentTransaction ft = createTransaction(position);
			if (position == i) {
				ft.show(fragment);
			} else {
				ft.hide(fragment);
			}
			ft.commit();
		}
		currentIndex = position;
	}

	private FragmentTransaction createTransaction(int position) {
		FragmentTransaction ft = fragmentManager.beginTransaction();
		// For example, going from tab 0 to tab 2 uses the left slides, and going back to 0 uses
		// the right slides.
		if (position > currentIndex) {
			ft.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
		} else {
			ft.setCustomAnimations(R.anim.slide_right_in,
					R.anim.slide_right_out);
		}
		return ft;
	}

	public Fragment getCurrentFragment() {

		return fragments.get(currentIndex);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			View radioButton = radioGroup.getChildAt(i);
			if (radioButton.getId() == checkedId) {
				Fragment to = fragments.get(i);
				FragmentTransaction ft = createTransaction(i);

				// getCurrentFragment still returns the old fragment here, because currentIndex
				// changes only in showFragment.
				getCurrentFragment().onStop();
				if (to.isAdded()) {
					to.onStart();

				} else {
					ft.add(containerId, to);
					ft.commit();
				}
				showFragment(i);
				if (listener != null) {
					listener.onTabChanged(group, checkedId, i);
				}
			}
		}

	}
}
