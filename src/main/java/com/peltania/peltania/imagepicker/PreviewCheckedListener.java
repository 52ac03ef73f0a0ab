/*
 * Mirrors the preview checkbox into the selection: each change calls selectCurrent on the
 * ImagePreviewActivity's preview fragment with the new checked state.
 */
package com.peltania.peltania.imagepicker;

import android.widget.CompoundButton;

class PreviewCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ImagePreviewActivity activity;

    PreviewCheckedListener(ImagePreviewActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
        activity.previewFragment.selectCurrent(isChecked);
    }

}
