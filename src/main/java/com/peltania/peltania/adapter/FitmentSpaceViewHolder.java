/*
 * Caches the row container and its two text views for reuse.
 */
package com.peltania.peltania.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class FitmentSpaceViewHolder {
    LinearLayout  container;
    TextView name;
    TextView brand;
}
