/*
 * Receives the meal list reply for MealActivity and rebuilds its list. Both outcomes end the
 * pull-to-refresh animation and cancel the loading dialog before anything else, so neither stays
 * on screen after a failure. On SUCCESS the whole body is parsed a second time into HomeBean and
 * its data replaces the adapter's items. Other codes show the server message, with no separate
 * session-expiry case.
 */
package com.peltania.peltania.ui;

import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.HomeBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class MealResponseCallback extends StringCallback {
    final MealActivity activity;

    MealResponseCallback(MealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        activity.refreshContainer.refreshComplete();
        activity.loadingDialog.cancel();
        Toast.makeText(BaseApp.getInstance(), R.string.network_err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        activity.refreshContainer.refreshComplete();
        activity.loadingDialog.cancel();
        // A null or empty body leaves the list untouched.
        if (response != null && !"".equals(response)) {
            JSONObject responseJson;
            try {
                responseJson = new JSONObject(response);
                String resultCode = responseJson.getString("code");
                if ("SUCCESS".equals(resultCode)) {
                    HomeBean data = com.alibaba.fastjson.JSONObject.parseObject(response, HomeBean.class);
                    // Clearing before adding makes each reply replace the list rather than append
                    // to it; notifyDataSetChanged then redraws it.
                    activity.items.clear();
                    activity.items.addAll(data.getData());
                    activity.adapter.notifyDataSetChanged();
                } else {
                    String resultMsg = responseJson.getString("msg");
                    Toast.makeText(BaseApp.getInstance(), resultMsg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(BaseApp.getInstance(), R.string.exception_hint, Toast.LENGTH_SHORT).show();
            }
        }

    }
}
