/*
 * Handles the reply to the SMS-code request on the registration screen. On SUCCESS it toasts
 * confirmation, disables sendCodeButton with a 60-second label and starts a
 * RegisterCountdownThread. Any other code toasts the server's msg.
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

class RegisterSendCodeCallback extends StringCallback {
    final Register1Activity activity;

    RegisterSendCodeCallback(Register1Activity activity) {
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

        if (response != null && !"".equals(response)) {
            try {
                JSONObject object = new JSONObject(response);
                String code = object.getString("code");
                if ("SUCCESS".equals(code)) {
                    Toast.makeText(BaseApp.getInstance(), R.string.success_smsCode, Toast.LENGTH_SHORT).show();

                    // The button is disabled and labelled at once, before any countdown message
                    // arrives, so the full 60 seconds shows from the moment of success.
                    SessionManager.setLinkEnabled(activity.sendCodeButton, false);
                    activity.sendCodeButton.setText("60秒后重试");

                    // Each successful send starts a new RegisterCountdownThread, which drives
                    // activity.handler with what 1.
                    RegisterCountdownThread thread = new RegisterCountdownThread(this);
                    // The thread is given this callback, not the activity.
                    thread.start();
                } else {
                    String msg = object.getString("msg");
                    Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            } catch (final JSONException e) {
                // Covers a body that is not JSON or lacks code or msg; the button stays enabled
                // because the disabling step was not reached.
                e.printStackTrace();
                Toast.makeText(BaseApp.getInstance(), R.string.exception_hint, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
