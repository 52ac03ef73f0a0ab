/*
 * Handles the reply to a login request. On a "SUCCESS" code it stores the sid, user id and account
 * from the reply, together with the credential given at construction, on the app and saves them.
 * It then sets the push alias to the user id and asks the activity to fetch the user info. Any
 * other code shows the server's msg as a toast, and the progress dialog closes on every reply and
 * error.
 */
package com.peltania.peltania.ui;

import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.RegisterBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class LoginSubmitCallback extends StringCallback {

    final LoginActivity activity;
    final String credential;

    LoginSubmitCallback(LoginActivity activity, String credential) {
        this.activity = activity;
        this.credential = credential;
    }

    @Override
    public void onError(Call call, Exception e) {
        activity.progressDialog.cancel();
        Toast.makeText(BaseApp.getInstance(),
                R.string.network_err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.cancel();

        // A null or empty body closes the dialog but stores and shows nothing.
        if (response == null || "".equals(response)) {
            return;
        }

        try {
            // The body is read twice: org.json for code and msg, fastjson for the whole
            // RegisterBean.
            JSONObject json = new JSONObject(response);
            String code = json.getString("code");
            if ("SUCCESS".equals(code)) {
                RegisterBean bean = com.alibaba.fastjson.JSONObject.parseObject(response, RegisterBean.class);
                activity.app.sid = bean.getData().getSid();
                activity.app.userId = bean.getData().getUserId();
                activity.app.phone = bean.getData().getAccount();
                // pwdMd5 takes the credential exactly as the caller passed it, not a value from
                // the reply.
                activity.app.pwdMd5 = credential;
                activity.app.saveLogin();
                // 覆盖设备别名
                JPushInterface.setAlias(activity.app, bean.getData().getUserId(), new JPushAliasCallback(this, bean));
                activity.fetchUserInfo();
            } else {
                String msg = json.getString("msg");
                Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A body that is not JSON, or one without a "code" key or without "msg" on failure,
            // ends here.
            e.printStackTrace();
            Toast.makeText(BaseApp.getInstance(), R.string.exception_hint, Toast.LENGTH_SHORT).show();
        }
    }
}
