/*
 * Receives JPush broadcasts and tells four actions apart by comparing the intent action:
 * registration, notification received, custom message received and notification opened. Each of
 * the first three branches reads its matching extras into local variables, and the opened branch
 * is empty.
 */
package com.peltania.peltania.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

public class JpushReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        // An action matching none of the four constants falls through, and getExtras is only
        // called after an action has matched.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = intent.getExtras().getString(JPushInterface.EXTRA_REGISTRATION_ID);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            String notificationId = intent.getExtras().getString(JPushInterface.EXTRA_MSG_ID);
            String title = intent.getExtras().getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String alert = intent.getExtras().getString(JPushInterface.EXTRA_ALERT);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            String msgId = intent.getExtras().getString(JPushInterface.EXTRA_MSG_ID);
            String message = intent.getExtras().getString(JPushInterface.EXTRA_MESSAGE);
            String alert = intent.getExtras().getString(JPushInterface.EXTRA_ALERT);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

        }
    }
}
