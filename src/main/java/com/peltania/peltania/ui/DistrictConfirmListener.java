/*
 * Relays a dialog button press to the district choice screen's onConfirmDialog; the dialog and
 * button index are ignored, so any button confirms.
 */
package com.peltania.peltania.ui;

import android.content.DialogInterface;

class DistrictConfirmListener implements DialogInterface.OnClickListener {

    final DistrictChoiceActivity activity;

    DistrictConfirmListener(DistrictChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onConfirmDialog();
    }
}
