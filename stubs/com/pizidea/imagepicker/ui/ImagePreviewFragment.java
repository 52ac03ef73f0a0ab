// Small working replacement for the image picker's preview page: shows the picker's image at argument
// "key_position" whole on the screen; selectCurrent adds it to or removes it from the selection.
package com.pizidea.imagepicker.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pizidea.imagepicker.AndroidImagePicker;

public class ImagePreviewFragment extends Fragment {
    public static ImagePreviewFragment newInstance(int position) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putInt("key_position", position);
        fragment.setArguments(args);
        return fragment;
    }

    private int position() {
        return getArguments().getInt("key_position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView view = new ImageView(getActivity());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageBitmap(AvatarCropFragment.decode(AndroidImagePicker.getInstance().getImageItems().get(position()).path, 1600));
        return view;
    }

    public void selectCurrent(boolean select) {
        AndroidImagePicker picker = AndroidImagePicker.getInstance();
        if (select) {
            picker.addSelectedImageItem(position(), picker.getImageItems().get(position()));
        } else {
            picker.deleteSelectedImageItem(position());
        }
    }
}
