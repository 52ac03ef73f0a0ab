/*
 * Handles the reply to the first registration step. On a SUCCESS code it opens Register2Activity_
 * and passes on the phone number and SMS code that the activity holds. Any other code toasts the
 * server's msg.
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

class RegisterStepCallback extends StringCallback {
    final Register1Activity activity;

    RegisterStepCallback(Register1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        activity.loadingDialog.cancel();
        Toast.makeText(BaseApp.getInstance(), R.string.network_err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        activity.loadingDialog.cancel();//取消进度条显示

        if (response != null && !"".equals(response)) {
            try {
                JSONObject object = new JSONObject(response);
                String code = object.getString("code");
                if ("SUCCESS".equals(code)) {
                    // The extras are keyed "phoneNumber" and "noteCode", and the next screen must
                    // read them under these exact names.
                    Intent intent = new Intent(activity, Register2Activity_.class);
                    intent.putExtra("phoneNumber", activity.phone);
                    intent.putExtra("noteCode", activity.smsCode);
                    activity.startActivity(intent);
                } else {
                    String msg = object.getString("msg");
                    Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            } catch (final JSONException e) {
                // A malformed body, or a missing code or msg, ends here with a generic hint, and
                // the user stays on this step.
                e.printStackTrace();
                Toast.makeText(BaseApp.getInstance(), R.string.exception_hint, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
