/*
 * Caches the position, name and brand text views of a material row.
 */
package com.peltania.peltania.adapter;

import android.widget.TextView;

class MaterialsListViewHolder {
    TextView position;
    TextView name;
    TextView brand;
}
