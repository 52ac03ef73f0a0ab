/*
 * Handles the reply to an SMS-code request from ResetPassword1Activity. On SUCCESS it confirms
 * with success_smsCode, disables noteCodeButton under a 60-second label, and starts a
 * ResetPasswordCountdownThread that is given this handler. Any other code shows the server's msg,
 * and a network error shows network_err.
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

class SmsCodeResponseCallback extends StringCallback {
    final ResetPassword1Activity activity;
    SmsCodeResponseCallback(ResetPassword1Activity activity){
        this.activity = activity;
    }
    public void handleSmsCodeResponse(String response){
        activity.loadingDialog.cancel();
        // There is no null or empty check before parsing, unlike the sibling handlers; an empty
        // string makes the org.json constructor throw JSONException, which leads to the
        // exception_hint toast.
        try {
            JSONObject jobj = new JSONObject(response);
            String code = jobj.getString("code");
            if("SUCCESS".equals(code)){
                Toast.makeText(BaseApp.getInstance(),R.string.success_smsCode, Toast.LENGTH_SHORT).show();
                SessionManager.setLinkEnabled(activity.noteCodeButton, false);
                // The 60-second label is set here, before the countdown thread is started.
                activity.noteCodeButton.setText("60秒后重试");
                new ResetPasswordCountdownThread(this).start();
            }else{
                String msg = jobj.getString("msg");
                Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(BaseApp.getInstance(),R.string.exception_hint, Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onError(Call call, Exception e) {
        activity.loadingDialog.cancel();
        Toast.makeText(BaseApp.getInstance(), R.string.network_err, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onResponse(String response) {
        handleSmsCodeResponse(response);
    }
}
