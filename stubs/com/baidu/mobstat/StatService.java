// Stand-in for Baidu statistics: no statistics are collected or sent, so every call does nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void setSessionTimeOut(int seconds) {
    }

    public static void setLogSenderDelayed(int seconds) {
    }

    public static void setSendLogStrategy(Context context, SendStrategyEnum strategy, int interval, boolean wifiOnly) {
    }

    public static void setDebugOn(boolean debugOn) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
