/*
 * Click listener that closes the image grid screen by finishing the ImagesGridActivity it was
 * given when built.
 */
package com.peltania.peltania.imagepicker;

import android.view.View;

class GridCloseListener implements View.OnClickListener {

    final ImagesGridActivity activity;

    GridCloseListener(ImagesGridActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view){
        activity.finish();
    }

}
