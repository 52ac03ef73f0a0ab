/*
 * Caches a district row's name TextView so recycled rows skip findViewById.
 */
package com.peltania.peltania.adapter;

import android.widget.TextView;

class DistrictViewHolder {
	
	TextView nameText;

	DistrictViewHolder() {
		
	}
}
