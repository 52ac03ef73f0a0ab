/*
 * Handles the reply to the create-payment-order request. On SUCCESS it branches on
 * activity.payType and copies the returned signed payment fields onto the activity. Type 2 fills
 * the Alipay fields and calls startAlipayPay, and type 3 fills the WeChat fields and calls
 * sendWeixinPayRequest. Each start call comes only after all of its fields are assigned. Any other
 * code shows the server's msg.
 */
package com.peltania.peltania.ui;

import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.AlipayBean;
import com.peltania.peltania.bean.UserPayBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class PayPageOrderCallback extends StringCallback {
    final PayPageActivity activity;

    PayPageOrderCallback(PayPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        activity.loadingDialog.cancel();
        Toast.makeText(activity, R.string.network_err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        activity.loadingDialog.cancel();

        if (response != null && !"".equals(response)) {
            try {
                // org.json's getString throws JSONException when the key is missing, so a reply
                // without code, or a failure reply without msg, ends in the catch below.
                JSONObject object = new JSONObject(response);
                String code = object.getString("code");

                if ("SUCCESS".equals(code)) {
                    // A payType other than 2 or 3 leaves the reply unused after the dialog closes,
                    // and no payment starts.
                    switch (activity.payType) {
                        case 2://支付宝支付
                            // The full reply is mapped a second time with fastjson into the bean
                            // for the chosen channel, and its data object supplies every field.
                            AlipayBean alipayBean = com.alibaba.fastjson.JSONObject.parseObject(response, AlipayBean.class);
                            activity.rsaSign = alipayBean.getData().getSign();
                            activity.notifyUrl = alipayBean.getData().getNotify_url();
                            activity.subject = alipayBean.getData().getSubject();
                            activity.body = alipayBean.getData().getBody();
                            activity.totalFee = alipayBean.getData().getTotal_fee();
                            activity.outTradeNo = alipayBean.getData().getOut_trade_no();

                            activity.startAlipayPay();
                            break;
                        case 3://微信支付
                            UserPayBean weixinBean = com.alibaba.fastjson.JSONObject.parseObject(response, UserPayBean.class);
                            activity.appId = weixinBean.getData().getAppId();
                            activity.partnerId = weixinBean.getData().getPartnerId();
                            activity.prepayId = weixinBean.getData().getPrePayId();
                            // The WeChat package value comes from the reply's ExtFiled field.
                            activity.packageValue = weixinBean.getData().getExtFiled();
                            activity.nonceStr = weixinBean.getData().getNoncestr();
                            activity.timeStamp = weixinBean.getData().getTimestamp();
                            activity.paySign = weixinBean.getData().getSign();
                            // The trade number is kept on the app object, so it
                            // outlives this activity.
                            activity.app.weixinTradeNo = weixinBean.getData().getTradNo();

                            activity.sendWeixinPayRequest();
                            break;
                    }
                } else {
                    String msg = object.getString("msg");
                    Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // This catches org.json errors only, raised while reading code or msg, and shows a
                // generic hint.
                e.printStackTrace();
                Toast.makeText(BaseApp.getInstance(), R.string.exception_hint, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
