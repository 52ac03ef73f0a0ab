package com.peltania.peltania.ui;

import android.content.DialogInterface;
import android.content.Intent;

class ChangePasswordLoginRedirect implements DialogInterface.OnClickListener {
    final MyChangePasswordActivity activity;

    ChangePasswordLoginRedirect(MyChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(activity, LoginActivity_.class);
        activity.startActivity(intent);
    }
}
