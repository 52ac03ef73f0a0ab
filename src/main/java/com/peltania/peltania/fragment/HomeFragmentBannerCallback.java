/*
 * Fills the home screen banner from the banner reply. It ends the pull-to-refresh, copies each
 * entry's image URL into fragment.bannerUrls and sets auto-turning and looping by count. It then
 * installs the page creator and a click listener holding the same BannerBean. Non-success codes
 * and JSON errors show nothing.
 */
package com.peltania.peltania.fragment;

import com.peltania.peltania.R;
import com.peltania.peltania.bean.BannerBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class HomeFragmentBannerCallback extends StringCallback {
    final HomeFragment fragment;

    HomeFragmentBannerCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void handleResponse(String response) {
        this.fragment.refreshContainer.refreshComplete();
        if (response != null && !"".equals(response)) {
            try {
                if ("SUCCESS".equals(new JSONObject(response).getString("code"))) {
                    BannerBean banner = com.alibaba.fastjson.JSONObject.parseObject(response, BannerBean.class);
                    // The list is cleared before the null check, so a success reply with null data
                    // leaves bannerUrls empty and setPages is not called.
                    this.fragment.bannerUrls.clear();
                    if (!(banner == null || banner.getData() == null)) {
                        for (int i = 0; i < banner.getData().size(); i++) {
                            this.fragment.bannerUrls.add(banner.getData().get(i).getImgUrl());
                        }
                        // Example: one URL stops turning and disables looping, and zero URLs also
                        // take this branch. Three URLs turn every 5000 ms with looping and the
                        // two-dot indicator.
                        if (this.fragment.bannerUrls.size() <= 1) {
                            this.fragment.banner.stopTurning();
                            this.fragment.banner.setCanLoop(false);
                        } else {
                            this.fragment.banner.startTurning(5000L);
                            this.fragment.banner.setCanLoop(true);
                            this.fragment.banner.setPageIndicator(new int[]{R.mipmap.dot_light, R.mipmap.dot_white});
                        }
                        // The click listener indexes the bean's data by page position. This lines
                        // up because bannerUrls was built from that data in the same order.
                        this.fragment.banner.setPages(new HomeFragmentBannerViewCreator(this), this.fragment.bannerUrls).setOnItemClickListener(new HomeFragmentBannerClickListener(this, banner));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override // com.zhy.http.okhttp.callback.Callback
    public void onError(Call call, Exception e) {
        // On failure only refreshContainer.refreshComplete() runs and no message is shown.
        this.fragment.refreshContainer.refreshComplete();
    }

    @Override // com.zhy.http.okhttp.callback.Callback
    public void onResponse(String response) {
        handleResponse(response);
    }
}
