/*
 * Receives the Alipay result on the handler's thread. For what 1, msg.obj must be the String that
 * PayTask.pay returned. A 9000 status moves on to activity.queryAlipayResult, and any other status
 * only shows a toast. Messages with any other what are ignored.
 */
package com.peltania.peltania.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.peltania.peltania.dialog.AlipayResult;

@SuppressLint("HandlerLeak")
    class PayPageHandler extends Handler {
    final PayPageActivity activity;

    PayPageHandler(PayPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1://支付宝
                // The cast requires obj to be a String, so any sender using what 1 must put the
                // result string there.
                AlipayResult payResult = new AlipayResult((String) msg.obj);
                payResult.getResult();

                String resultStatus = payResult.getResultStatus();

                // TextUtils.equals accepts null, so a missing status falls through to the failure
                // toast instead of throwing.
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 支付宝查询支付结果
                    activity.queryAlipayResult();
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服—务器异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000"))
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
