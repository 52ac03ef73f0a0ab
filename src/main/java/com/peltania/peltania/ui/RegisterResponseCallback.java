/*
 * Completes registration for Register2Activity. A SUCCESS reply becomes a RegisterBean whose
 * userId, sid and account are copied into the app object along with the stored password value.
 * saveLogin is then called, the push alias is set to the userId, and updateUserInfo runs on the
 * activity. The alias result arrives later through AliasResultCallback, which uploads the alias on
 * status 0. A non-SUCCESS reply shows the server's msg.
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

/**
 * Handles the registration reply for Register2Activity; encryptedPassword is kept only to be written
 * to the app session after a successful registration.
 */
class RegisterResponseCallback extends StringCallback{
    final Register2Activity activity;
    final String encryptedPassword;
    RegisterResponseCallback(Register2Activity activity,String encryptedPassword){
        this.activity = activity;
        this.encryptedPassword = encryptedPassword;
    }
    public void handleRegisterResponse(String response){
        activity.loadingDialog.cancel();
        if (response!=null&&!"".equals(response)){
            try {
                JSONObject jobj = new JSONObject(response);
                String code = jobj.getString("code");
                if("SUCCESS".equals(code)){
                    RegisterBean registerBean = com.alibaba.fastjson.JSONObject.parseObject(response,RegisterBean.class);
                    // A null bean skips every session update and updateUserInfo silently; the
                    // dialog is already closed by this point.
                    if (registerBean!=null){
                        activity.app.userId = registerBean.getData().getUserId();
                        activity.app.sid = registerBean.getData().getSid();
                        activity.app.phone = registerBean.getData().getAccount();
                        // pwdMd5 takes the value passed to the constructor, not anything from the
                        // reply.
                        activity.app.pwdMd5 = encryptedPassword;
                        // saveLogin runs only after all four app fields hold this registration's
                        // values.
                        activity.app.saveLogin();
                        // The alias is the new userId, so on status 0 AliasResultCallback uploads
                        // that userId.
                        JPushInterface.setAlias(activity.app, registerBean.getData().getUserId(), new AliasResultCallback(this));
                        activity.updateUserInfo();
                    }
                }else{
                    String msg = jobj.getString("msg");
                    Toast.makeText(BaseApp.getInstance(),msg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(BaseApp.getInstance(),R.string.exception_hint, Toast.LENGTH_SHORT).show();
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
        handleRegisterResponse(response);
    }
}
