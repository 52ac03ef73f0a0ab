/*
 * Handles the server reply that lists an album's pictures for the viewer. A reply whose code is
 * SUCCESS is parsed into picture records, whose image URLs and room names are appended to the
 * activity's parallel lists; the header, pager adapter and starting page are then updated. Any
 * other code shows the server's msg, and malformed JSON or a network error shows a fixed message.
 */
package com.peltania.peltania.ui;

import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.FitmentPicDetail;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class LookPicResponseCallback extends StringCallback {
	final LookPicActivity activity;

	LookPicResponseCallback(LookPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}

	public void handleResponse(String response) {
		// Null or empty bodies are ignored with no feedback.
		if (response != null && !"".equals(response)) {
			JSONObject responseJson;
			try {
				responseJson = new JSONObject(response);
				String code = responseJson.getString("code");
				if ("SUCCESS".equals(code)) {
					FitmentPicDetail fitmentPicDetail = com.alibaba.fastjson.JSONObject.parseObject(response,
							FitmentPicDetail.class);
					activity.pictures.addAll(fitmentPicDetail.getData());
					// Both lists are filled by index from pictures, so picUrls, picNames and the
					// pager position share one order.
					for (int i = 0; i < activity.pictures.size(); i++) {
						activity.picUrls.add(activity.pictures.get(i).getImgUrl());
					}
					for (int i = 0; i < activity.pictures.size(); i++) {
						activity.picNames.add(activity.pictures.get(i).getRoomLocation());
					}

					// With no pictures the title is left as it was and the counter reads 1 and /0.
					if (!activity.picNames.isEmpty()) {
						activity.titleTv.setText(activity.picNames.get(0));
					}
					activity.accountTv.setText(1 + "");
					activity.totalTv.setText("/" + activity.picUrls.size());
					// The adapter is notified before setCurrentItem, so the requested index is
					// checked against the new page count.
					activity.adapter.notifyDataSetChanged();
					// Opens on the picture tapped in the album's detail page, if it sent one.
					activity.picViewPager.setCurrentItem(activity.getIntent().getIntExtra("index", 0), false);
				} else {
					String msg = responseJson.getString("msg");
					Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				// A missing code or msg key also lands here, since org.json's getString throws
				// JSONException for an absent key.
				e.printStackTrace();
				Toast.makeText(BaseApp.getInstance(), R.string.exception_hint,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onError(Call call, Exception e) {
		Toast.makeText(BaseApp.getInstance(),
				R.string.network_err, Toast.LENGTH_SHORT).show();
	}
}
