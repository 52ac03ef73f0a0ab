/*
 * Applies a pick from a list dialog: the chosen string is written into RegisterDataActivity's
 * sexText, and then the dialog is closed.
 */
package com.peltania.peltania.ui;

import android.content.DialogInterface;

class SexPickDialogListener implements DialogInterface.OnClickListener{
    final RegisterDataActivity activity;
    final String[] items;
    SexPickDialogListener(RegisterDataActivity activity,String[] items){
        this.activity = activity;
        this.items = items;
    }
    @Override
    public void onClick(DialogInterface dialog,int which){
        // which indexes items directly, so items must be the same array the dialog lists.
        activity.sexText.setText(items[which]);
        // Closed only after the text is set; cancel also fires any cancel listener on the dialog.
        dialog.cancel();
    }
}
