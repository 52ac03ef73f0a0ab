/*
 * Handles the reply to the payment-submit request. A SUCCESS code opens PaySuccessActivity_ on top
 * of the pay page. The expired-session code calls SessionManager.onSessionExpired and shows the
 * time-out toast, and any other code shows the server's msg.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.dialog.SessionManager;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class PaySubmitCallback extends StringCallback {
    final PayPageActivity activity;

    PaySubmitCallback(PayPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        activity.loadingDialog.cancel();
        Toast.makeText(BaseApp.getInstance(), R.string.network_err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        // The dialog is closed before the body is checked, so a null or empty reply only dismisses
        // it, silently.
        activity.loadingDialog.cancel();

        if (response != null && !"".equals(response)) {
            try {
                JSONObject object = new JSONObject(response);
                String code = object.getString("code");
                // On success the pay page is not finished here; the success screen is just started
                // over it.
                if ("SUCCESS".equals(code))
                    activity.startActivity(new Intent(activity, PaySuccessActivity_.class));
                else {
                    String msg = object.getString("msg");

                    if ("err.sid.check.fail".equals(code)) {
                        SessionManager.onSessionExpired();
                        Toast.makeText(BaseApp.getInstance(), R.string.server_time_out, Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            } catch (final JSONException e) {
                // A reply missing code, or a failure reply missing msg, lands here because
                // org.json's getString throws for absent keys.
                e.printStackTrace();
                Toast.makeText(BaseApp.getInstance(), R.string.exception_hint, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
