/*
 * Background thread for the registration countdown: once a second it posts a message with what 1
 * and the seconds left to the handler of the callback's activity.
 */
package com.peltania.peltania.ui;

import android.os.Message;
import android.os.SystemClock;

class RegisterCountdownThread extends Thread {
    final RegisterSendCodeCallback callback;

    RegisterCountdownThread(RegisterSendCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // With no Runnable target, Thread.run does nothing here.
        super.run();
        // Counts 59 down to 0, sending sixty messages one second apart. The last one, with arg1 0,
        // enables the button again.
        int count = 59;

        while (count >= 0) {
            Message msg = callback.activity.handler.obtainMessage();//直接重新获取消息,避免重复使用
            SystemClock.sleep(1000);//延时1秒
            // Post-decrement: the first message carries 59, the last carries 0, and count then
            // drops to -1, which ends the loop.
            msg.arg1 = count--;
            msg.what = 1;
            callback.activity.handler.sendMessage(msg);
        }
    }
}
