/*
 * Handles the reply to the experience-zone banner request. Every reply or failure first ends the
 * pull-to-refresh on refreshContainer. A "SUCCESS" code parses the body into a BannerBean stored
 * on the fragment and shows its first image in experienceImg, while any other code toasts the
 * server's "msg".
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

class ExperienceZoneBannerCallback extends StringCallback {
    final ExperienceZoneFragment fragment;

    ExperienceZoneBannerCallback(ExperienceZoneFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only a null response is skipped. An empty string reaches new JSONObject, throws
     * JSONException and shows the exception_hint toast.
     */
    public void handleResponse(String response) {
        this.fragment.refreshContainer.refreshComplete();
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                String status = json.getString("code");
                if ("SUCCESS".equals(status)) {
                    // The parsed bean replaces fragment.banner even when it has no entries, so the
                    // previous value is not kept.
                    this.fragment.banner = com.alibaba.fastjson.JSONObject.parseObject(response, BannerBean.class);
                    if (!(this.fragment.banner == null || this.fragment.banner.getData() == null || this.fragment.banner.getData().size() == 0)) {
                        // Only entry 0 is shown; any further entries are ignored here.
                        ImageLoader.getInstance().displayImage(this.fragment.banner.getData().get(0).getImgUrl(), this.fragment.experienceImg, this.fragment.imageOptions);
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
