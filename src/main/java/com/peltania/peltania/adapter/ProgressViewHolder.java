/*
 * Caches the eight child views of one progress row so a recycled row is rebound without
 * findViewById.
 */
package com.peltania.peltania.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ProgressViewHolder {
	
	TextView lineView;
	
	TextView daysText;
	
	TextView createDateText;
	
	TextView imageTotalText;
	
	TextView contentText;
	
	TextView statusText;
	
	ImageView statusImage;
	
	ImageView imagesView;

}
