/*
 * A Runnable that calls routeOnLaunch on the SplashActivity it holds whenever a handler or thread
 * runs it.
 */
package com.peltania.peltania.ui;

class SplashJumpTask implements Runnable {

    final SplashActivity activity;

    SplashJumpTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.routeOnLaunch();
    }
}
