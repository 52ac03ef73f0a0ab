/*
 * On any touch that reaches MealFragment's price popup, this listener resets the price label to
 * its normal colour and icon.
 */
package com.peltania.peltania.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.peltania.peltania.R;

class PriceTouchListener
    implements View.OnTouchListener
{

    final MealFragment fragment;

    PriceTouchListener(MealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.priceView.setTextColor(fragment.getResources().getColor(R.color.text1));
        fragment.priceView.setCompoundDrawables(null, null, fragment.normalFilterIcon, null);
        // Returning false leaves the touch unconsumed, so the popup and its list still handle it
        // as usual.
        return false;
    }

}
