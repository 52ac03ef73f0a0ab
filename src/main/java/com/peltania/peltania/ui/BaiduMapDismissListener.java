/*
 * Dialog button listener whose click only dismisses the dialog that was clicked, leaving the
 * activity as it is.
 */
package com.peltania.peltania.ui;

import android.content.DialogInterface;

class BaiduMapDismissListener implements DialogInterface.OnClickListener {
    final BaiduMapActivity activity;

    BaiduMapDismissListener(BaiduMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
