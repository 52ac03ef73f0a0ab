// Small working replacement for the image picker's shared state: select mode, camera cell, the device's images
// (MediaStore, newest first), the current selection and the crop / pick / picture-taken listeners.
package com.pizidea.imagepicker;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.pizidea.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AndroidImagePicker {
    private static AndroidImagePicker instance;
    private static final int SELECT_LIMIT = 9;

    private int selectMode;
    private boolean showCamera;
    private final List<ImageItem> imageItems = new ArrayList<>();
    private final Map<Integer, ImageItem> selected = new LinkedHashMap<>();
    private final List<OnImageCropCompleteListener> cropListeners = new ArrayList<>();
    private OnImagePickCompleteListener pickListener;
    private OnPictureTakeCompleteListener pictureTakeListener;

    public static synchronized AndroidImagePicker getInstance() {
        if (instance == null) instance = new AndroidImagePicker();
        return instance;
    }

    /** 0: single, 1: multi. */
    public void setSelectMode(int mode) {
        selectMode = mode;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public void setShouldShowCamera(boolean show) {
        showCamera = show;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /** Reads the device's images, newest first; getImageItems() answers them until the next load. */
    public List<ImageItem> loadImageItems(Context context) {
        imageItems.clear();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) imageItems.add(new ImageItem(cursor.getString(0)));
            cursor.close();
        }
        return imageItems;
    }

    public List<ImageItem> getImageItems() {
        return imageItems;
    }

    public int getSelectLimit() {
        return SELECT_LIMIT;
    }

    public int getSelectImageCount() {
        return selected.size();
    }

    public boolean isSelect(int position) {
        return selected.containsKey(position);
    }

    public void addSelectedImageItem(int position, ImageItem item) {
        selected.put(position, item);
    }

    public void deleteSelectedImageItem(int position) {
        selected.remove(position);
    }

    public void clearSelectedImages() {
        selected.clear();
    }

    public void addOnImageCropCompleteListener(OnImageCropCompleteListener listener) {
        cropListeners.add(listener);
    }

    public void removeOnImageCropCompleteListener(OnImageCropCompleteListener listener) {
        cropListeners.remove(listener);
    }

    public void notifyImageCropComplete(Bitmap bitmap, int ratio) {
        for (OnImageCropCompleteListener listener : new ArrayList<>(cropListeners)) {
            listener.onImageCropComplete(bitmap, ratio);
        }
    }

    /**
     * The listener is only held: nothing here calls it, while in the library the picker reports
     * the chosen images to it.
     */
    public void setOnImagePickCompleteListener(OnImagePickCompleteListener listener) {
        pickListener = listener;
    }

    public void deleteOnImagePickCompleteListener(OnImagePickCompleteListener listener) {
        if (pickListener == listener) pickListener = null;
    }

    public void setOnPictureTakeCompleteListener(OnPictureTakeCompleteListener listener) {
        pictureTakeListener = listener;
    }

    public void deleteOnPictureTakeCompleteListener(OnPictureTakeCompleteListener listener) {
        if (pictureTakeListener == listener) pictureTakeListener = null;
    }

    public void notifyPictureTakeComplete(String path) {
        if (pictureTakeListener != null) pictureTakeListener.onPictureTakeComplete(path);
    }

    public interface OnImageCropCompleteListener {
        void onImageCropComplete(Bitmap bitmap, float ratio);
    }

    public interface OnImagePickCompleteListener {
        void onImagePickComplete(List<ImageItem> items);
    }

    public interface OnPictureTakeCompleteListener {
        void onPictureTakeComplete(String path);
    }
}
