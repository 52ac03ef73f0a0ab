// Stand-in for the Baidu navigation failure: the Baidu Map app that would navigate is missing.
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends Exception {
    public BaiduMapAppNotSupportNaviException() {
        super("Baidu Map app is not installed");
    }
}
