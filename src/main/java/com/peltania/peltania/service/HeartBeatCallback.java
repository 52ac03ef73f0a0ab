/*
 * Handles the heartbeat reply by reading the "code" field of the JSON body. Only the code
 * "err.sid.check.fail" calls SessionManager.onSessionExpired; SUCCESS and any other code change
 * nothing.
 */
package com.peltania.peltania.service;

import com.peltania.peltania.dialog.SessionManager;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class HeartBeatCallback extends StringCallback {

    final HeartBeatTask task;

    HeartBeatCallback(HeartBeatTask heartBeatTask) {
        this.task = heartBeatTask;
    }

    public void parseResponse(String response) {
        // Null or empty bodies are skipped. A body that is not JSON, or has no "code" field,
        // raises JSONException, which is printed and otherwise ignored.
        if (response != null && !"".equals(response)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
                String code = jsonObject.getString("code");
                if ("SUCCESS".equals(code)) {

                } else {

                    if ("err.sid.check.fail".equals(code)) {
                        SessionManager.onSessionExpired();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    public void onError(Call call, Exception e) {
    }

    @Override
    public void onResponse(String response) {
        parseResponse(response);
    }
}
