/*
 * Handles a reply for Register2Activity using fastjson rather than org.json. The loading dialog is
 * closed, and a SUCCESS code opens the congratulations dialog. Unlike the sibling handlers, any
 * other code produces no message. Only a fastjson parse failure or a network error shows a toast.
 */
package com.peltania.peltania.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class LoginCheckCallback extends StringCallback {
    final Register2Activity activity;
    LoginCheckCallback(Register2Activity activity){
        this.activity = activity;
    }
    public void handleLoginResponse(String response){
        activity.loadingDialog.cancel();
        // A null or empty reply only closes the dialog. fastjson's getString returns null for a
        // missing code, which fails the SUCCESS check instead of throwing.
        if (response!=null&&!"".equals(response)){
            try {
                JSONObject jobj = JSON.parseObject(response);
                String code = jobj.getString("code");
                if("SUCCESS".equals(code)){
                    activity.showCongratsDialog();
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
        handleLoginResponse(response);
    }
}
