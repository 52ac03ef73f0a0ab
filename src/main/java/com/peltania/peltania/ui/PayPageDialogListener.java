package com.peltania.peltania.ui;

import android.content.DialogInterface;

/**
 * Any button of the attached dialog leaves the page past the cancel dialog; which is ignored.
 */
class PayPageDialogListener implements DialogInterface.OnClickListener {
    final PayPageActivity activity;

    PayPageDialogListener(PayPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PayPageActivity.superBackPressed(activity);
    }
}
