/*
 * Dialog button listener that calls the number given at construction from MyOrderDetailActivity,
 * for whichever button is pressed.
 */
package com.peltania.peltania.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OrderDetailDialListener implements DialogInterface.OnClickListener {
    final MyOrderDetailActivity activity;
    final String phone;

    OrderDetailDialListener(MyOrderDetailActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_CALL dials directly rather than opening the dialer, which requires the CALL_PHONE
        // permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
