/*
 * Handles the reservation reply, and the loading dialog is cancelled first on every reply or
 * network failure. A "SUCCESS" code opens PayPageActivity_ for the deposit order. The
 * session-check failure code calls SessionManager.onSessionExpired and toasts server_time_out, and
 * other codes toast the server message.
 */
package com.peltania.peltania.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.ReservationBean;
import com.peltania.peltania.dialog.SessionManager;
import com.peltania.peltania.ui.PayPageActivity_;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class ExperienceZoneReservationCallback extends StringCallback {
    final ExperienceZoneFragment fragment;

    ExperienceZoneReservationCallback(ExperienceZoneFragment fragment) {
        this.fragment = fragment;
    }

    public void handleResponse(String response) {
        this.fragment.loadingDialog.cancel();
        // A null or empty body does nothing beyond closing the dialog; no toast is shown.
        if (response != null && !"".equals(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.getString("code");
                if ("SUCCESS".equals(status)) {
                    ReservationBean reservationBean = com.alibaba.fastjson.JSONObject.parseObject(response, ReservationBean.class);
                    String depositString = reservationBean.getData().getDeposit() + "元";
                    // The payment screen receives as extras its title, feeType 1, the deposit
                    // amount, the order number and the user id, and it is started through the
                    // fragment.
                    Intent intent = new Intent(this.fragment.app, PayPageActivity_.class);
                    intent.putExtra("title", "支付定金");
                    intent.putExtra("feeType", 1);
                    intent.putExtra("payFee", reservationBean.getData().getDeposit());
                    intent.putExtra("orderNo", reservationBean.getData().getOrderNo());
                    intent.putExtra("userId", reservationBean.getData().getUserId());
                    this.fragment.startActivity(intent);
                } else {
                    // "msg" is read before the code is compared. A failure reply lacking "msg"
                    // therefore throws JSONException and shows exception_hint, even in the
                    // session-check case.
                    String msg = jsonObject.getString("msg");
                    if ("err.sid.check.fail".equals(status)) {
                        // The early return keeps the generic message toast from also appearing
                        // after the session-expired toast.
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
        this.fragment.loadingDialog.cancel();
        Toast.makeText(BaseApp.getInstance(), R.string.network_err, Toast.LENGTH_SHORT).show();
    }

    @Override // com.zhy.http.okhttp.callback.Callback
    public void onResponse(String response) {
        handleResponse(response);
    }
}
