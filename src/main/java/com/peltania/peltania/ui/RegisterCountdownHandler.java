/*
 * Drives the send-code button during the SMS countdown. A what 1 message carries the seconds left
 * in arg1. While arg1 is 1 or more the button stays disabled with a retry label, and at 0 or below
 * it is enabled again and shows its original text.
 */
package com.peltania.peltania.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.peltania.peltania.dialog.SessionManager;

@SuppressLint("HandlerLeak")
    class RegisterCountdownHandler extends Handler {
    final Register1Activity activity;

    RegisterCountdownHandler(Register1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1://发送手机短信倒计时
                // For arg1 = 5 the button reads "5秒后重试" and stays disabled, while arg1 = 0
                // restores "获取验证码" and enables it.
                if (msg.arg1 >= 1) {
                    SessionManager.setLinkEnabled(activity.sendCodeButton, false);
                    activity.sendCodeButton.setText(msg.arg1 + "秒后重试");
                } else {
                    SessionManager.setLinkEnabled(activity.sendCodeButton, true);
                    activity.sendCodeButton.setText("获取验证码");
                }

                break;
        }
    }
}
