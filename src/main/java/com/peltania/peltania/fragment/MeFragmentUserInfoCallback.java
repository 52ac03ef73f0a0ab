/*
 * Handles the user-info reply for the "me" screen. A "SUCCESS" code stores the parsed
 * UserQueryBean on BaseApp and shows the head image and a display name. The session-check failure
 * code calls SessionManager.onSessionExpired with a server_time_out toast, and other codes, bad
 * JSON or network errors show a toast.
 */
package com.peltania.peltania.fragment;

import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.UserQueryBean;
import com.peltania.peltania.dialog.SessionManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class MeFragmentUserInfoCallback extends StringCallback {
    final MeFragment fragment;

    MeFragmentUserInfoCallback(MeFragment fragment) {
        this.fragment = fragment;
    }

    public void handleResponse(String response) {
        if (response != null && !"".equals(response)) {
            try {
                JSONObject json = new JSONObject(response);
                String status = json.getString("code");
                if ("SUCCESS".equals(status)) {
                    UserQueryBean userQueryBean = com.alibaba.fastjson.JSONObject.parseObject(response, UserQueryBean.class);
                    // The bean is stored app-wide before any view is touched, even when its data
                    // is null.
                    BaseApp.getInstance().userQuery = userQueryBean;
                    // With no data, the phone number held on the app object is shown as the name.
                    if (userQueryBean.getData() == null) {
                        this.fragment.loginText.setText(this.fragment.app.phone);
                    } else {
                        // A null head image address leaves headImage showing whatever it had
                        // before.
                        if (userQueryBean.getData().getHeadImgAddr() != null) {
                            ImageLoader.getInstance().displayImage(userQueryBean.getData().getHeadImgAddr(), this.fragment.headImage, this.fragment.displayOptions);
                        }
                        // The nickname is used only when non-null and non-empty. For example, a
                        // nickname of "" falls back to the phone number.
                        if (userQueryBean.getData().getNickname() != null && !"".equals(userQueryBean.getData().getNickname())) {
                            this.fragment.loginText.setText(userQueryBean.getData().getNickname());
                        } else {
                            this.fragment.loginText.setText(this.fragment.app.phone);
                        }
                    }
                } else {
                    // "msg" is read before the code is compared, so a failure reply missing it
                    // goes to the JSONException branch instead.
                    String msg = json.getString("msg");
                    if ("err.sid.check.fail".equals(status)) {
                        SessionManager.onSessionExpired();
                        Toast.makeText(BaseApp.getInstance(), R.string.server_time_out, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(BaseApp.getInstance(), R.string.exception_hint, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override // com.zhy.http.okhttp.callback.Callback
    public void onError(Call call, Exception e) {
        Toast.makeText(BaseApp.getInstance(), R.string.network_err, Toast.LENGTH_SHORT).show();
    }

    @Override // com.zhy.http.okhttp.callback.Callback
    public void onResponse(String response) {
        handleResponse(response);
    }
}
