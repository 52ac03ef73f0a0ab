// Stand-in for Baidu navigation: navigating is the Baidu Map app's job, so this only opens that app when the
// package manager knows it, and otherwise throws BaiduMapAppNotSupportNaviException.
package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class BaiduMapNavigation {
    private static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";

    public static void openBaiduMapNavi(NaviParaOption para, Context context) throws BaiduMapAppNotSupportNaviException {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(BAIDU_MAP_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new BaiduMapAppNotSupportNaviException();
        }
        // The navigation points in para are ignored: the app opens at its launch screen with no
        // route set.
        Intent launch = pm.getLaunchIntentForPackage(BAIDU_MAP_PACKAGE);
        if (launch != null) context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
