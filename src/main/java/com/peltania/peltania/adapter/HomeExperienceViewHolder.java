/*
 * Holds the image view and four text views of one experience row.
 */
package com.peltania.peltania.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HomeExperienceViewHolder {
    ImageView img;
    TextView title;
    TextView text1;
    TextView text2;
    TextView text3;
}
