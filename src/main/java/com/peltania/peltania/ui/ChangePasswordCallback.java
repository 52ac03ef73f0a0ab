/*
 * Handles the server reply to a password change requested by MyChangePasswordActivity. Both
 * outcomes cancel the loading dialog first. On SUCCESS the phone and pwdMd5 preferences are
 * blanked and the app's cached userQuery is cleared before the success dialog shows. Session
 * expiry hands off to SessionManager, and any other code shows the server message.
 */
package com.peltania.peltania.ui;

import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.dialog.SessionManager;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class ChangePasswordCallback extends StringCallback {
    final MyChangePasswordActivity activity;

    ChangePasswordCallback(MyChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        activity.loadingDialog.cancel();
        Toast.makeText(BaseApp.getInstance(), R.string.network_err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        activity.loadingDialog.cancel();
        // A null or empty body does nothing beyond the dialog already cancelled.
        if (response != null && !"".equals(response)) {
            JSONObject responseJson;
            try {
                responseJson = new JSONObject(response);
                String resultCode = responseJson.getString("code");
                if ("SUCCESS".equals(resultCode)) {
                    // Each key gets its own edit with commit, which writes synchronously, so both
                    // values are empty by the time showSuccessDialog runs.
                    activity.app.prefs.edit().putString("phone", "").commit();
                    activity.app.prefs.edit().putString("pwdMd5", "").commit();
                    activity.app.userQuery = null;
                    activity.showSuccessDialog();
                } else {
                    String resultMsg = responseJson.getString("msg");
                    if ("err.sid.check.fail".equals(resultCode)) {
                        SessionManager.onSessionExpired();
                        Toast.makeText(BaseApp.getInstance(), R.string.server_time_out, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BaseApp.getInstance(), resultMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(BaseApp.getInstance(), R.string.exception_hint, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
