/*
 * Handles the banner reply for the 699 meal screen. It always ends the pull-to-refresh first. A
 * "SUCCESS" code stores the BannerBean on the fragment and loads the first entry's image into
 * headImage; other codes toast "msg", and failures toast an error string.
 */
package com.peltania.peltania.fragment;

import android.widget.Toast;

import com.peltania.peltania.R;
import com.peltania.peltania.bean.BannerBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class Meal699BannerCallback extends StringCallback {
    final Meal699Fragment fragment;

    Meal699BannerCallback(Meal699Fragment fragment) {
        this.fragment = fragment;
    }

    public void handleResponse(String response) {
        this.fragment.refreshContainer.refreshComplete();
        // Only null is skipped. An empty body fails in new JSONObject and shows exception_hint.
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                String status = json.getString("code");
                if ("SUCCESS".equals(status)) {
                    // The stored banner is replaced on every success, so later reads of
                    // fragment.banner see this reply's data even when it has no entries.
                    this.fragment.banner = com.alibaba.fastjson.JSONObject.parseObject(response, BannerBean.class);
                    if (!(this.fragment.banner == null || this.fragment.banner.getData() == null || this.fragment.banner.getData().size() == 0)) {
                        ImageLoader.getInstance().displayImage(this.fragment.banner.getData().get(0).getImgUrl(), this.fragment.headImage, this.fragment.displayOptions);
                    }
                } else {
                    Toast.makeText(this.fragment.app, json.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(this.fragment.app, R.string.exception_hint, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override // com.zhy.http.okhttp.callback.Callback
    public void onError(Call call, Exception e) {
        this.fragment.refreshContainer.refreshComplete();
        Toast.makeText(this.fragment.app, R.string.network_err, Toast.LENGTH_SHORT).show();
    }

    @Override // com.zhy.http.okhttp.callback.Callback
    public void onResponse(String response) {
        handleResponse(response);
    }
}
