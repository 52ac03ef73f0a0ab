/*
 * Click listener for the preview checkbox that undoes a check which puts the picker over its
 * selection limit.
 */
package com.peltania.peltania.imagepicker;

import android.view.View;
import android.widget.Toast;

import com.peltania.peltania.R;

class SelectLimitClickListener implements View.OnClickListener {
    final ImagePreviewActivity activity;
    SelectLimitClickListener(ImagePreviewActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        // Acts only when the count is above the limit and the box is checked; for example, with
        // limit 9 and count 10 the box is unchecked and the toast names 9. At exactly the limit,
        // nothing happens.
        if (activity.imagePicker.getSelectImageCount() > activity.imagePicker.getSelectLimit() && activity.checkBox.isChecked()) {
            activity.checkBox.toggle();
            String message = activity.getResources().getString(
                    R.string.you_have_a_select_limit, new Object[] { Integer.valueOf(activity.imagePicker.getSelectLimit()) });
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

}
