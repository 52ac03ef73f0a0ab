/*
 * Opens OrderDetailPicActivity_ with the bound entry's image URLs under "urlList", starting it
 * from the adapter's context.
 */
package com.peltania.peltania.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.peltania.peltania.bean.SuperProgressBean.DataEntity;
import com.peltania.peltania.ui.OrderDetailPicActivity_;

import java.util.ArrayList;

class ProgressImageClickListener implements OnClickListener {
	
	final ProgressAdapter adapter;
	final DataEntity entity;
	
	ProgressImageClickListener(ProgressAdapter adapter, DataEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, OrderDetailPicActivity_.class);
		// The cast holds only if getImgUrlList returns an ArrayList at runtime; otherwise it
		// throws ClassCastException.
		intent.putStringArrayListExtra("urlList", (ArrayList<String>) entity
				.getImgUrlList());
		adapter.context.startActivity(intent);
	}

}
