/*
 * Runs one Alipay payment: it calls the SDK's pay with payInfo and sends the raw result string to
 * activity.handler as a message whose what is 1.
 */
package com.peltania.peltania.ui;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
    final PayPageActivity activity;
    final String payInfo;

    AlipayPayRunnable(PayPageActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payInfo, true);

        // The result is handed over through the handler rather than used here, so the result
        // handling runs on the handler's thread.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
