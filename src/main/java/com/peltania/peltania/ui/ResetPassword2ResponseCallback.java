/*
 * Finishes a password reset from ResetPassword2Activity. A SUCCESS reply shows
 * reset_success_password, returns to LoginActivity_, and asks BaseApp to finish the most recently
 * tracked activities. A non-SUCCESS reply shows the server's msg, and a null or empty reply only
 * closes the loading dialog.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPassword2ResponseCallback extends StringCallback{
    final ResetPassword2Activity activity;
    ResetPassword2ResponseCallback(ResetPassword2Activity activity){
        this.activity = activity;
    }
    public void handleResetPassword2Response(String response){
        activity.loadingDialog.cancel();
        if (response!=null&&!"".equals(response)) {
            try {
                JSONObject jobj = new JSONObject(response);
                String code = jobj.getString("code");
                if("SUCCESS".equals(code)){
                    Toast.makeText(BaseApp.getInstance(), R.string.reset_success_password, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(activity, LoginActivity_.class);
                    // CLEAR_TOP combined with SINGLE_TOP reuses an existing LoginActivity_ in the
                    // task and finishes the activities above it, delivering the intent to
                    // onNewIntent. If none exists, a new one is created.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                    // The finishes run only when more than one activity is tracked. Each call
                    // recomputes the last index from size(); for example, with four entries the
                    // first call uses index 3, and if that entry is removed, the second uses index
                    // 2.
                    if (BaseApp.getInstance().activities!=null&&BaseApp.getInstance().activities.size()>1){
                        BaseApp.getInstance().finishActivity(BaseApp.getInstance().activities.size()-1);
                        BaseApp.getInstance().finishActivity(BaseApp.getInstance().activities.size()-1);
                    }
                }else{
                    String msg = jobj.getString("msg");
                    Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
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
        handleResetPassword2Response(response);
    }
}
