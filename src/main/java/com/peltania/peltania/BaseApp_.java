/*
 * Records itself in appInstance before BaseApp.onCreate runs, so getApp() is set before the base
 * setup starts.
 */
package com.peltania.peltania;

public final class BaseApp_
        extends BaseApp {
    private static BaseApp appInstance;

    public static BaseApp getApp() {
        return appInstance;
    }

    @Override
    public void onCreate() {
        appInstance = this;
        bindInstance();
        super.onCreate();
    }

    private void bindInstance() {
    }

}
