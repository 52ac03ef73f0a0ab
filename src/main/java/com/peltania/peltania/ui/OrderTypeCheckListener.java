/*
 * Stores the room type chosen in the order form's radio group into the activity's roomType, as one
 * of two fixed labels.
 */
package com.peltania.peltania.ui;

import android.widget.RadioGroup;

import com.peltania.peltania.R;

class OrderTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    final DownOrder1Activity activity;

    OrderTypeCheckListener(DownOrder1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, leaves roomType unchanged.
        switch (checkedId) {
            case R.id.order_maopei_rb:
                activity.roomType = "毛坯";
                break;
            case R.id.order_fanxin_rb:
                activity.roomType = "翻新";
                break;
        }
    }
}
