/*
 * Handler that redraws ResetPassword1Activity's SMS-code button from countdown messages whose what
 * is 1; any other what is ignored.
 */
package com.peltania.peltania.ui;

import android.os.Handler;
import android.os.Message;

import com.peltania.peltania.dialog.SessionManager;

class CountdownHandler extends android.os.Handler {
    final ResetPassword1Activity activity;
    CountdownHandler(ResetPassword1Activity activity){
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg){
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // arg1 is the seconds left. For example, arg1 = 5 disables the button and shows
                // "5秒后重试", while arg1 = 0 re-enables it and restores "获取验证码".
                if (msg.arg1 >= 1) {
                    SessionManager.setLinkEnabled(activity.noteCodeButton, false);
                    activity.noteCodeButton.setText(msg.arg1 + "秒后重试");
                }else{
                    SessionManager.setLinkEnabled(activity.noteCodeButton, true);
                    activity.noteCodeButton.setText("获取验证码");
                }
                break;
            default:
                break;
        }
    }
}
