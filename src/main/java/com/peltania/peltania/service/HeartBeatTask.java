/*
 * Timer task that sends a GET heartbeat carrying the app's current sid each time it runs, and
 * passes the reply to HeartBeatCallback.
 */
package com.peltania.peltania.service;

import com.peltania.peltania.BaseApp;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TimerTask;

class HeartBeatTask extends TimerTask{

    final HeartBeatService service;

    HeartBeatTask(HeartBeatService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // The sid is read when the task runs, so a task that is scheduled repeatedly picks up a
        // changed session id.
        String url = "https://www.homeapp.example/swallow/user/heartbeat/link?sid="+BaseApp.getInstance().sid;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new HeartBeatCallback(this));
    }
}
