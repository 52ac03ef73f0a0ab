/*
 * Forwards clicks on the select button to HeadIconActivity_.onClick, which opens the image grid
 * for a cropped avatar pick.
 */
package com.peltania.peltania.imagepicker;

import android.view.View;

class HeadIconClickListener implements View.OnClickListener {
    final HeadIconActivity_ activity;
    HeadIconClickListener(HeadIconActivity_ activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view){
        activity.onClick(view);
    }

}
