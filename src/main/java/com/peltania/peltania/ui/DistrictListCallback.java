/*
 * Handles the server's reply to a district list request for DistrictChoiceActivity. The loading
 * dialog is cancelled first on every outcome. A SUCCESS reply is parsed into a DistrictBean,
 * stored as the activity's selectedDistrict, and its items are shown through the activity's
 * adapter. Other codes show the server's msg, and a body that is not JSON shows a generic hint.
 */
package com.peltania.peltania.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.DistrictBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class DistrictListCallback extends StringCallback {

    final DistrictChoiceActivity activity;

    DistrictListCallback(DistrictChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        activity.loadingDialog.cancel();
        Toast.makeText(BaseApp.getInstance(),
                R.string.network_err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        activity.loadingDialog.cancel();

        // A null or empty body returns quietly, with no toast.
        if (response == null || "".equals(response)) {
            return;
        }

        try {
            // fastjson reads only code here; the full body is parsed again below into the typed
            // DistrictBean.
            JSONObject json = JSON.parseObject(response);
            String code = json.getString("code");
            if ("SUCCESS".equals(code)) {
                activity.selectedDistrict = JSONObject.parseObject(response, DistrictBean.class);
                // An empty list means the chosen level has no children, so the current choice is
                // final: tags "data" and "register" submit the area to the server, and any other
                // tag returns the address to the calling screen as extras.
                if (activity.selectedDistrict.getData().size() == 0) {
                    if ("data".equals(activity.tag)
                            || "register".equals(activity.tag)) {
                        activity.submitArea();
                    } else {
                        Intent intent = new Intent();
                        // 返回的7个参数：1，是完整的地址名称 2，省份编码 3，城市编码；4，区编码. 5,省份名字，6，城市名字，7,县或者行政区名字
                        intent.putExtra("address", activity.selectedPath.toString());
                        intent.putExtra("provinceCode", activity.provinceId);
                        intent.putExtra("cityCode", activity.cityId);
                        intent.putExtra("districtCode", activity.districtId);
                        intent.putExtra("provinceName", activity.provinceName);
                        intent.putExtra("cityName", activity.cityName);
                        intent.putExtra("districtName", activity.districtName);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.onBackPressed();
                    }
                }
                // Items are appended to the existing districts list without clearing it, and the
                // adapter is then told to redraw.
                activity.districts.addAll(activity.selectedDistrict.getData());
                activity.adapter.notifyDataSetChanged();
            } else {
                String msg = json.getString("msg");
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(BaseApp.getInstance(), R.string.exception_hint, Toast.LENGTH_SHORT).show();
        }
    }
}
