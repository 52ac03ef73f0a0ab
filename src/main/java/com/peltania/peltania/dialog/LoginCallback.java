/*
 * Handles the reply to SessionManager.login. On a SUCCESS code the whole reply is parsed as
 * RegisterBean, and its sid is stored on BaseApp for later requests such as uploadUserExt. Empty
 * replies, other codes and network errors change nothing, and JSON errors are only printed.
 */
package com.peltania.peltania.dialog;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.bean.RegisterBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginCallback extends StringCallback {
    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    @Override
    public void onError(Call call, Exception e) {

    }

    public void handleResponse(String response) {
        if (response != null && !"".equals(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String code = jsonObject.getString("code");

                if ("SUCCESS".equals(code)) {
                    RegisterBean loginBean = com.alibaba.fastjson.JSONObject.parseObject(response, RegisterBean.class);
                    BaseApp.getInstance().sid = loginBean.getData().getSid();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
