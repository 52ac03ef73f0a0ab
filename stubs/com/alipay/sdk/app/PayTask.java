// Stand-in for the Alipay SDK: no payment is made, pay() answers "cancelled by the user" (6001), i.e. unpaid.
// Test hook: a test (never src/main) may set PayTask.nextResult to the answer the next pay() returns instead,
// e.g. "resultStatus={9000};memo={};result={...}"; it is used once and then cleared.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public static volatile String nextResult;

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once and ignores orderInfo, while Alipay's pay blocks until the payment ends and
     * must run off the main thread.
     */
    public String pay(String orderInfo, boolean showLoading) {
        String result = nextResult;
        nextResult = null;
        return result != null ? result : "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
