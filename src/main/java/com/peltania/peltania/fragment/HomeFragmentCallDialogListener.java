/*
 * When the dialog button it is attached to is pressed, starts an ACTION_CALL intent for a fixed
 * tel: number from the home fragment. The which argument is ignored.
 */
package com.peltania.peltania.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class HomeFragmentCallDialogListener implements DialogInterface.OnClickListener {
    final HomeFragment fragment;

    HomeFragmentCallDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:40000-00-000")));
    }
}
