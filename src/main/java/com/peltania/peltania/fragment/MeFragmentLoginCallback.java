/*
 * Handles a login reply for the "me" screen. On a "SUCCESS" code it copies sid, userId and account
 * from the parsed RegisterBean onto the app object and then calls loadUserInfo.
 */
package com.peltania.peltania.fragment;

import com.peltania.peltania.bean.RegisterBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class MeFragmentLoginCallback extends StringCallback {
    final MeFragment fragment;

    MeFragmentLoginCallback(MeFragment fragment) {
        this.fragment = fragment;
    }

    public void handleResponse(String response) {
        if (response != null && !"".equals(response)) {
            try {
                if ("SUCCESS".equals(new JSONObject(response).getString("code"))) {
                    RegisterBean loginBean = com.alibaba.fastjson.JSONObject.parseObject(response, RegisterBean.class);
                    // These fields are assigned before loadUserInfo is called, so anything it
                    // reads from them already holds the new login.
                    this.fragment.app.sid = loginBean.getData().getSid();
                    this.fragment.app.userId = loginBean.getData().getUserId();
                    this.fragment.app.phone = loginBean.getData().getAccount();
                    this.fragment.loadUserInfo();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Network failures, non-success codes and empty bodies are all ignored without any message.
     */
    @Override // com.zhy.http.okhttp.callback.Callback
    public void onError(Call call, Exception e) {
    }

    @Override // com.zhy.http.okhttp.callback.Callback
    public void onResponse(String response) {
        handleResponse(response);
    }
}
