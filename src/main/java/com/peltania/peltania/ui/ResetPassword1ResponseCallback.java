/*
 * Handles the reply to the first password-reset step in ResetPassword1Activity. After the loading
 * dialog closes, a SUCCESS code opens ResetPassword2Activity_, passing the activity's phone and
 * smsCode as the phoneNumber and noteCode extras. Any other code shows the server's msg, and a
 * null or empty reply only closes the dialog.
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

class ResetPassword1ResponseCallback extends StringCallback {
    final ResetPassword1Activity activity;
    ResetPassword1ResponseCallback(ResetPassword1Activity activity){
        this.activity = activity;
    }
    public void handleResetPassword1Response(String response){
        activity.loadingDialog.cancel();
        if (response!=null&&!"".equals(response)){
            try {
                JSONObject jobj = new JSONObject(response);
                String code = jobj.getString("code");
                if("SUCCESS".equals(code)){
                    // This activity is not finished here; the second step is started on top of it.
                    Intent intent2 = new Intent(activity, ResetPassword2Activity_.class);
                    // phone and smsCode are read from the activity when the reply arrives, so they
                    // must still hold the values sent with the request.
                    intent2.putExtra("phoneNumber",activity.phone);
                    intent2.putExtra("noteCode",activity.smsCode);
                    activity.startActivity(intent2);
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
        handleResetPassword1Response(response);
    }
}
