/*
 * Handles the reply to SessionManager.uploadUserExt and only logs: the code on SUCCESS, the
 * endpoint address on a network error. Empty replies and other codes are ignored, and a reply
 * without a code field prints a JSONException.
 */
package com.peltania.peltania.dialog;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

final class UserExtCallback extends StringCallback {
    @Override
    public void onResponse(String res) {
        handleResponse(res);
    }

    @Override
    public void onError(Call call, Exception e) {
        String uri = "https://app.example/swallow/user/ext/op";
        Logger.log(uri);
    }

    public void handleResponse(String response) {
        if (response != null && !"".equals(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String code = jsonObject.getString("code");
                if ("SUCCESS".equals(code)) {
                    Logger.log(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
