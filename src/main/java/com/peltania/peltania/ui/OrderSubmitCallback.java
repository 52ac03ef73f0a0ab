/*
 * Handles the reply to submitting an order from DownOrder1Activity. The loading dialog is
 * cancelled first on every path. On SUCCESS the order number is taken from the reply and passed to
 * DownOrder2Activity_, and the first screen then goes back. err.sid.check.fail expires the
 * session, other codes show the server's msg, and malformed JSON shows a generic hint.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.ReservationBean;
import com.peltania.peltania.dialog.SessionManager;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class OrderSubmitCallback extends StringCallback {

    final DownOrder1Activity activity;

    OrderSubmitCallback(DownOrder1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        activity.loadingDialog.cancel();
        Toast.makeText(BaseApp.getInstance(),
                R.string.network_err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        activity.loadingDialog.cancel();
        // A null or empty reply returns with no message to the user.
        if (response == null || "".equals(response)) {
            return;
        }

        try {
            JSONObject json = new JSONObject(response);
            // A reply without code, or a failure reply without msg, throws JSONException here and
            // reaches the catch.
            String code = json.getString("code");
            if ("SUCCESS".equals(code)) {
                // org.json reads only the status fields; the same body is parsed again with
                // fastjson to get the typed ReservationBean and its order number.
                ReservationBean bean = com.alibaba.fastjson.JSONObject.parseObject(response, ReservationBean.class);
                Intent intent = new Intent(
                        activity,
                        DownOrder2Activity_.class);
                intent.putExtra("orderNo",
                        bean.getData().getOrderNo());
                // The second order screen is started from the first, which then goes back at once.
                activity.startActivityForResult(intent, 1436);
                activity.onBackPressed();
            } else {
                String msg = json.getString("msg");
                if ("err.sid.check.fail".equals(code)) {
                    SessionManager.onSessionExpired();
                    Toast.makeText(BaseApp.getInstance(), R.string.server_time_out, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(BaseApp.getInstance(), R.string.exception_hint, Toast.LENGTH_SHORT).show();
        }
    }
}
