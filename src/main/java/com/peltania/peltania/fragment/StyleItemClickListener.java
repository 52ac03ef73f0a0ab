/*
 * Applies a style choice from MealFragment's drop-down. It updates the label, records the chosen
 * id, closes the popup, restores the label's normal look and reloads the album list.
 */
package com.peltania.peltania.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.peltania.peltania.R;

import java.util.List;

class StyleItemClickListener
    implements AdapterView.OnItemClickListener
{

    final MealFragment fragment;
    final List items;
    final PopupWindow popup;

    StyleItemClickListener(MealFragment fragment, List items, PopupWindow popup) {
        this.fragment = fragment;
        this.items = items;
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Row 0 is the inserted first entry, so the label shows a fixed default caption rather
        // than that row's title.
        if (position == 0) {
            fragment.styleLabel.setText("风格");
        } else {
            fragment.styleLabel.setText((CharSequence) items.get(position));
        }
        // position indexes styleItems directly because the popup titles were built from that list
        // in the same order.
        fragment.styleId = fragment.styleItems.get(position).getId();
        popup.dismiss();
        fragment.styleView.setTextColor(fragment.getResources().getColor(R.color.text1));
        fragment.styleView.setCompoundDrawables(null, null, fragment.normalFilterIcon, null);
        fragment.albumItems.clear();
        fragment.loadingDialog.show();
        fragment.loadAlbumList();
    }

}
