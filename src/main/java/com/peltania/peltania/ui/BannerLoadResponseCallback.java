/*
 * Sets the banner for Reservation1Activity from an HTTP reply. The reply is checked for a code of
 * SUCCESS, parsed with fastjson into a BannerBean stored on the activity, and the first banner's
 * image is loaded through ImageLoader. A null reply, a non-SUCCESS code, a null bean, a missing or
 * empty data list, a JSON error or a network error all show the bundled yuyue image instead.
 */
package com.peltania.peltania.ui;

import com.peltania.peltania.R;
import com.peltania.peltania.bean.BannerBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class BannerLoadResponseCallback extends StringCallback {
    final Reservation1Activity activity;
    BannerLoadResponseCallback(Reservation1Activity activity){
        this.activity = activity;
    }
    /**
     * The reply is read twice: org.json only to read code, then fastjson to build the bean that
     * replaces activity.banner.
     */
    public void handleBannerResponse(String response){
        if (response==null){
            activity.bannerImage.setImageResource(R.mipmap.yuyue);
        }else {
            try {
                JSONObject jobj = new JSONObject(response);
                String code = jobj.getString("code");
                if("SUCCESS".equals(code)){
                    activity.banner = com.alibaba.fastjson.JSONObject.parseObject(response, BannerBean.class);
                    if (activity.banner==null){
                        activity.bannerImage.setImageResource(R.mipmap.yuyue);
                    }else if (activity.banner.getData()==null||activity.banner.getData().size()==0) {
                        activity.bannerImage.setImageResource(R.mipmap.yuyue);
                    }else{
                        // Only the first entry's imgUrl is shown, using the activity's
                        // displayOptions; any further entries are ignored.
                        ImageLoader.getInstance().displayImage(activity.banner.getData().get(0).getImgUrl(),activity.bannerImage,activity.displayOptions);
                    }
                }else{
                    activity.bannerImage.setImageResource(R.mipmap.yuyue);
                }
            } catch (JSONException e) {
                // Also reached when the reply has no code key, because org.json's getString throws
                // JSONException for a missing key.
                activity.bannerImage.setImageResource(R.mipmap.yuyue);
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onError(Call call, Exception e) {
        activity.bannerImage.setImageResource(R.mipmap.yuyue);
    }
    @Override
    public void onResponse(String response) {
        handleBannerResponse(response);
    }
}
