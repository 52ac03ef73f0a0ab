/*
 * Runs the reset-password countdown off the main thread and reaches the screen only through the
 * handler of the SmsCodeResponseCallback's activity, using messages with what 1.
 */
package com.peltania.peltania.ui;

import android.os.Message;
import android.os.SystemClock;

class ResetPasswordCountdownThread extends Thread{
    final SmsCodeResponseCallback smsCallback;
    ResetPasswordCountdownThread(SmsCodeResponseCallback smsCallback){
        this.smsCallback = smsCallback;
    }
    // posts the remaining seconds to the activity's handler once per second
    @Override
    public void run(){
        // With no Runnable target, Thread.run has no effect.
        super.run();
        // 60 ticks in all, 59 down to 0; the final 0 is what re-enables the button.
        for (int i=59;i>=0;i--){
            android.os.Message msg = smsCallback.activity.handler.obtainMessage();
            // The message is obtained before the sleep and filled in after it.
            SystemClock.sleep(1000);
            // The first message goes out after one second carrying 59; the last goes out about 60
            // s after the start carrying 0.
            msg.arg1 = i;
            msg.what = 1;
            smsCallback.activity.handler.sendMessage(msg);
        }
    }
}
