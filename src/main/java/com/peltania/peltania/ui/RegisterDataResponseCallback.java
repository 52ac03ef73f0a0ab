/*
 * Handles the reply to a user-data submission from RegisterDataActivity. After the loading dialog
 * closes, a SUCCESS code leads to activity.queryUserInfo. A code of err.sid.check.fail counts as
 * an expired session: SessionManager.onSessionExpired runs and the fixed server_time_out text is
 * shown instead of the server's msg.
 */
package com.peltania.peltania.ui;

import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterDataResponseCallback extends StringCallback {
    final RegisterDataActivity activity;
    RegisterDataResponseCallback(RegisterDataActivity activity){
        this.activity = activity;
    }
    public void handleRegisterDataResponse(String response){
        // The dialog is closed before any parsing, so every reply dismisses it, including null or
        // empty ones, which otherwise do nothing.
        activity.loadingDialog.cancel();
        if (response!=null&&!"".equals(response)){
            try {
                JSONObject jobj = new JSONObject(response);
                String code = jobj.getString("code");
                if("SUCCESS".equals(code)){
                    activity.queryUserInfo();
                }else{
                    // msg is read before the code is compared. A non-SUCCESS reply lacking msg
                    // therefore lands in the JSONException branch, even for err.sid.check.fail,
                    // and onSessionExpired does not run.
                    String msg = jobj.getString("msg");
                    if ("err.sid.check.fail".equals(code)) {
                        com.peltania.peltania.dialog.SessionManager.onSessionExpired();
                        Toast.makeText(BaseApp.getInstance(), R.string.server_time_out, Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(BaseApp.getInstance(),R.string.exception_hint,Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onError(Call call, Exception e) {
        activity.loadingDialog.cancel();
        Toast.makeText(BaseApp.getInstance(), R.string.network_err, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onResponse(String response) {
        handleRegisterDataResponse(response);
    }
}
