/*
 * Receives the result of a push-service alias request and, when the status is 0, passes the alias
 * to SessionManager.uploadUserExt; any other status is dropped with no retry or message.
 */
package com.peltania.peltania.ui;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasResultCallback implements cn.jpush.android.api.TagAliasCallback{
    final RegisterResponseCallback registerCallback;
    AliasResultCallback(RegisterResponseCallback registerCallback){
        this.registerCallback = registerCallback;
    }

    @Override
    public void gotResult(int status, String alias, Set<String> tags) {
        switch (status) {
            case 0:
                com.peltania.peltania.dialog.SessionManager.uploadUserExt(alias);
                break;
            default:
                break;
        }
    }
}
