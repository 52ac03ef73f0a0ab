/*
 * Bridges a page shown in WebViewActivity to the native payment screen. JavaScript calls
 * callPayView with a JSON string, which is read as a UserPayPBean and turned into extras for
 * PayPageActivity_. The web screen finishes after starting it.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;
import com.peltania.peltania.bean.UserPayPBean;

class PayJsInterface {

    final WebViewActivity activity;

    PayJsInterface(WebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void callPayView(String json) {
        UserPayPBean bean = JSONObject.parseObject(json,
                UserPayPBean.class);
        String userId = bean.getUserId();
        String orderNo = bean.getOrderNo();
        // payFee arrives as text and is sent on as a double; a value that is not a number throws
        // NumberFormatException.
        double payFee = Double.parseDouble(bean.getPayFee());

        Intent intent = new Intent(activity,
                PayPageActivity_.class);
        intent.putExtra("userId", userId);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("feeType", 1);
        intent.putExtra("payFee", payFee);
        intent.putExtra("title", "支付定金");
        activity.startActivity(intent);
        activity.finish();
    }
}
