/*
 * Routes taps on the image picker grid by the picker's select mode. Mode 1 hands the image index
 * to the activity. Mode 0 either starts cropping or returns the tapped image as the only
 * selection.
 */
package com.peltania.peltania.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pizidea.imagepicker.bean.ImageItem;

class ImageGridItemClickListener implements AdapterView.OnItemClickListener {
    final ImagesGridActivity activity;
    final boolean cropMode;

    ImageGridItemClickListener(ImagesGridActivity activity, boolean cropMode) {
        this.activity = activity;
        this.cropMode = cropMode;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {

        // the camera entry occupies the first grid cell
        if(activity.picker.isShowCamera()){
            // When the camera cell is shown, grid positions run one ahead of image indices, so
            // tapping grid cell 3 picks image 2.
            position = position - 1;
        }

        // Select mode values other than 1 and 0 leave the tap with no effect.
        if(activity.picker.getSelectMode() == 1){
            activity.onImageItemClick(position);
        }else if(activity.picker.getSelectMode() == 0){
            // In crop mode the image path goes to ImageCropActivity under request code 1431, and
            // the activity's result handling must match that code.
            if (cropMode) {
                Intent intent = new Intent();
                intent.setClass(activity, ImageCropActivity.class);
                intent.putExtra("key_pic_path", activity.picker.getImageItems().get(position).path);
                activity.startActivityForResult(intent, 1431);
            } else {
                activity.picker.clearSelectedImages();
                activity.picker.addSelectedImageItem(position,activity.picker.getImageItems().get(position));
                // The selection was cleared first, so the picked image is the only selected item.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }

    }
}
