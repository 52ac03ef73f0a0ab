/*
 * Handles a user query reply for RegisterDataActivity. On SUCCESS the reply is parsed into a
 * UserQueryBean, stored on the BaseApp singleton as userQuery, and the activity is left through
 * onBackPressed. An err.sid.check.fail code runs onSessionExpired and shows server_time_out, any
 * other code shows the server's msg, and a null or empty reply only closes the dialog.
 */
package com.peltania.peltania.ui;

import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.UserQueryBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class UserQueryResponseCallback extends StringCallback {
    final RegisterDataActivity activity;
    UserQueryResponseCallback(RegisterDataActivity activity){
        this.activity = activity;
    }
    public void handleUserQueryResponse(String response){
        activity.loadingDialog.cancel();
        if (response!=null&&!"".equals(response)){
            try {
                JSONObject jobj = new JSONObject(response);
                String code = jobj.getString("code");
                if("SUCCESS".equals(code)){
                    UserQueryBean userQueryBean = com.alibaba.fastjson.JSONObject.parseObject(response,UserQueryBean.class);
                    // The bean is put on the app singleton before onBackPressed, so it is already
                    // set when the activity is left.
                    BaseApp.getInstance().userQuery = userQueryBean;
                    activity.onBackPressed();
                }else{
                    // msg is read before the session code is checked, so a failure reply without
                    // msg reaches the exception_hint toast rather than onSessionExpired.
                    String msg = jobj.getString("msg");
                    if ("err.sid.check.fail".equals(code)){
                        com.peltania.peltania.dialog.SessionManager.onSessionExpired();
                        Toast.makeText(BaseApp.getInstance(), R.string.server_time_out,Toast.LENGTH_SHORT).show();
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
        // This toast uses the activity as its Context, while every other toast here uses the
        // application instance.
        Toast.makeText(activity, R.string.network_err, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onResponse(String response) {
        handleUserQueryResponse(response);
    }
}
