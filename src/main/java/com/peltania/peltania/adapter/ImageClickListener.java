/*
 * On tap, starts LookPicActivity_ with the tapped index, all image URLs and room locations, plus
 * the "id" extra copied from the hosting activity's own intent, which falls back to 0 when that
 * extra is absent.
 */
package com.peltania.peltania.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.peltania.peltania.ui.LookPicActivity_;

import java.util.ArrayList;

class ImageClickListener implements OnClickListener {
	
	final DetailPicAdapter adapter;
	final int position;
	/**
	 * Both raw lists arrive index-aligned with the pager's pages.
	 */
	final ArrayList urls;
	final ArrayList roomLocations;
	ImageClickListener(DetailPicAdapter adapter, int position, ArrayList urls, ArrayList roomLocations) {
		this.adapter = adapter;
		this.position = position;
		this.urls = urls;
		this.roomLocations = roomLocations;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				LookPicActivity_.class);
		// The cast means the adapter's context must be an Activity; any other context throws
		// ClassCastException here.
		intent.putExtra("id", ((android.app.Activity) adapter.context).getIntent().getIntExtra("id", 0));
		intent.putExtra("index", position);
		intent.putStringArrayListExtra("urls", urls);
		intent.putStringArrayListExtra("roomLocations",
				roomLocations);
		adapter.context.startActivity(intent);
		
	}

}
