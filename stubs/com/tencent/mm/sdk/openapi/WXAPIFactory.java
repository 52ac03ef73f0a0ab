// Stand-in for the WeChat SDK: WeChat counts as installed (and supported) only when the package manager knows
// com.tencent.mm; registering succeeds; a request is never sent (sendReq answers false), so nothing is paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean isWXAppSupportAPI() {
                // Checks installation only; the SDK also checks WeChat's version.
                return isWXAppInstalled();
            }

            @Override
            public boolean sendReq(PayReq req) {
                // Sends nothing and answers false, while the SDK passes the request to WeChat.
                return false;
            }
        };
    }
}
