/*
 * Runs a repeating HeartBeatTask on a Timer while the service is started, and cancels it when the
 * service is destroyed.
 */
package com.peltania.peltania.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Timer;

/**
 * 心跳服务: keeps the session alive with one HeartBeatTask every 30 s while it is started.
 */
public class HeartBeatService extends Service {

    private Timer timer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each login path starts the service again; only the first start makes a timer.
        if (timer == null) {
            timer = new Timer();
            // The first run comes one second after the start, then one every 30 000 ms; the task
            // receives the service itself.
            timer.schedule(new HeartBeatTask(this), 1000, 30 * 1000);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            // Cleared so that the null check in onStartCommand would build a new timer.
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
