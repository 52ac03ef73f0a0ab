/*
 * Caches the title text and image views of one home list row.
 */
package com.peltania.peltania.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HomeListViewHolder {
    TextView title;
    ImageView img;
}
