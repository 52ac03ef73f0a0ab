/*
 * Click listener that closes the image preview screen by finishing the ImagePreviewActivity it
 * holds.
 */
package com.peltania.peltania.imagepicker;

import android.view.View;

class PreviewCloseListener implements View.OnClickListener {
    final ImagePreviewActivity activity;

    PreviewCloseListener(ImagePreviewActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view){
        activity.finish();
    }

}
