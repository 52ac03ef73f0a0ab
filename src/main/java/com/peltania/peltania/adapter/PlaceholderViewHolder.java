/*
 * Holds no fields; its package-private constructor does nothing.
 */
package com.peltania.peltania.adapter;

class PlaceholderViewHolder {
	
	PlaceholderViewHolder() {
		
	}
	
}
