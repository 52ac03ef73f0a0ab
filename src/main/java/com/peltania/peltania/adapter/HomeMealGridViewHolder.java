/*
 * Caches the icon and name views of one meal grid cell.
 */
package com.peltania.peltania.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HomeMealGridViewHolder {
    ImageView icon;
    TextView name;
}
