package com.peltania.peltania;

import android.content.Context;

/**
 * Catches any uncaught exception: shows a toast (CrashToastThread), then ends the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();
    Context context;

    CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        ex.printStackTrace();
        new CrashToastThread(this).start();
        try {
            // Leaves the toast time to show before the process ends.
            Thread.sleep(2500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        exit();
    }

    /**
     * Ends the process; kept apart so that it is the only call that does.
     */
    void exit() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
}
