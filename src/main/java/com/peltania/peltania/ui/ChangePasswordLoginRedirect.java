/*
 * Dialog button listener that opens LoginActivity_ from MyChangePasswordActivity for any button
 * pressed, as which is ignored; it does not dismiss the dialog.
 */
package com.peltania.peltania.ui;

import android.content.DialogInterface;
import android.content.Intent;

class ChangePasswordLoginRedirect implements DialogInterface.OnClickListener {
    final MyChangePasswordActivity activity;

    ChangePasswordLoginRedirect(MyChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, LoginActivity_.class);
        activity.startActivity(intent);
    }
}
