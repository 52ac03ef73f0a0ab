/*
 * Handles the banner request result for Meal699Activity. Success and failure both end the
 * pull-to-refresh animation first. A response whose "code" is "SUCCESS" is parsed with fastjson
 * into activity.banner, and one image from it is loaded into activity.headImage. activity.flag
 * picks the entry: 1 shows the first item and 2 shows the second. Any other code shows the
 * server's "msg" as a toast, and malformed JSON shows a generic hint.
 */
package com.peltania.peltania.ui;

import android.widget.Toast;

import com.peltania.peltania.R;
import com.peltania.peltania.bean.BannerBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class BannerCallback extends StringCallback {
	final Meal699Activity activity;

	BannerCallback(Meal699Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Call call, Exception e) {
		// A network failure still stops the refresh spinner, so the screen does not stay in its
		// loading state.
		activity.refreshContainer.refreshComplete();
		Toast.makeText(activity.app, R.string.network_err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResponse(String response) {
		parseBannerResponse(response);
	}

	public void parseBannerResponse(String response) {
		// This runs before any parsing, so every outcome ends the refresh, including a null
		// response.
		activity.refreshContainer.refreshComplete();
		if (response != null) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				String code = jsonObject.getString("code");
				if ("SUCCESS".equals(code)) {
					activity.banner = com.alibaba.fastjson.JSON.parseObject(response, BannerBean.class);
					if (activity.banner != null) {
						if (activity.banner.getData() != null && activity.banner.getData().size() != 0) {
							if (activity.flag == 1) {
								ImageLoader.getInstance().displayImage(activity.banner.getData().get(0).getImgUrl(), activity.headImage, activity.displayOptions);
							} else if (activity.flag == 2) {
								// With flag 2 and only one entry, this check leaves headImage
								// unchanged instead of indexing past the end.
								if (activity.banner.getData().size() >= 2) {
									ImageLoader.getInstance().displayImage(activity.banner.getData().get(1).getImgUrl(), activity.headImage,
											activity.displayOptions);
								}
							}
						}
					}
				} else {
					// getString throws JSONException when "msg" is absent, which sends control to
					// the generic hint below.
					String msg = jsonObject.getString("msg");
					Toast.makeText(activity.app, msg, Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(activity.app, R.string.exception_hint, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
