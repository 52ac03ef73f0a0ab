/*
 * Handles the reply to saving the chosen district from DistrictChoiceActivity. The loading dialog
 * closes first on every path. On SUCCESS, a "register" tag leads on to the login dialog; any other
 * tag shows a confirmation toast and leaves the screen. A failure code of err.sid.check.fail is
 * treated as an expired session, and any other code shows the server's msg.
 */
package com.peltania.peltania.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.dialog.SessionManager;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class DistrictSaveCallback extends StringCallback {

    final DistrictChoiceActivity activity;

    DistrictSaveCallback(DistrictChoiceActivity activity) {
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

        // A null or empty body returns quietly, with no feedback to the user.
        if (response == null || "".equals(response)) {
            return;
        }

        try {
            JSONObject json = JSON.parseObject(response);
            String code = json.getString("code");
            if ("SUCCESS".equals(code)) {
                if ("register".equals(activity.tag)) {
                    activity.showLoginDialog();
                } else {
                    Toast.makeText(BaseApp.getInstance(), "地区设置成功", Toast.LENGTH_SHORT).show();
                    activity.onBackPressed();
                }
            } else {
                String msg = json.getString("msg");
                // For an expired session, SessionManager.onSessionExpired runs and a timeout
                // message replaces the server's own msg.
                if ("err.sid.check.fail".equals(code)) {
                    SessionManager.onSessionExpired();
                    Toast.makeText(BaseApp.getInstance(), R.string.server_time_out, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            // A body that is not JSON shows the generic exception hint.
            e.printStackTrace();
            Toast.makeText(BaseApp.getInstance(), R.string.exception_hint, Toast.LENGTH_SHORT).show();
        }
    }
}
