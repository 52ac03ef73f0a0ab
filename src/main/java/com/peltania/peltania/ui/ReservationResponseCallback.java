/*
 * Turns a reservation reply for Reservation1Activity into a move to the deposit payment page. On
 * SUCCESS the reply is parsed into a ReservationBean, and PayPageActivity_ is started with a fixed
 * title, feeType 1, and the deposit, order number and user id from the reply. An
 * err.sid.check.fail code runs SessionManager.onSessionExpired and shows server_time_out; any
 * other code shows the server's msg.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.ReservationBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class ReservationResponseCallback extends StringCallback {
    final Reservation1Activity activity;
    ReservationResponseCallback(Reservation1Activity activity){
        this.activity = activity;
    }
    public void handleReservationResponse(String response){
        activity.loadingDialog.cancel();
        if (response!=null&&!"".equals(response)){
            try {
                JSONObject jobj = new JSONObject(response);
                String code = jobj.getString("code");
                if ("SUCCESS".equals(code)){
                    ReservationBean reservationBean = com.alibaba.fastjson.JSONObject.parseObject(response,ReservationBean.class);
                    String totalPriceStr = reservationBean.getData().getDeposit()+"元";
                    // The intent is built with activity.app as its Context but started from the
                    // activity.
                    Intent toPayIntent = new Intent(activity.app,PayPageActivity_.class);
                    toPayIntent.putExtra("title","支付定金");
                    toPayIntent.putExtra("feeType",1);
                    // payFee holds the deposit in the type getDeposit returns, so the payment page
                    // has to read the extra with that same type for the value to come through.
                    toPayIntent.putExtra("payFee",reservationBean.getData().getDeposit());
                    toPayIntent.putExtra("orderNo",reservationBean.getData().getOrderNo());
                    toPayIntent.putExtra("userId",reservationBean.getData().getUserId());
                    activity.startActivity(toPayIntent);
                }else{
                    // msg is read before the code is compared, so a failure reply without msg goes
                    // to the exception_hint toast and skips the session-expiry handling.
                    String msg = jobj.getString("msg");
                    if ("err.sid.check.fail".equals(code)) {
                        com.peltania.peltania.dialog.SessionManager.onSessionExpired();
                        Toast.makeText(BaseApp.getInstance(), R.string.server_time_out, Toast.LENGTH_SHORT).show();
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
        Toast.makeText(BaseApp.getInstance(), R.string.network_err, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onResponse(String response) {
        handleReservationResponse(response);
    }
}
