/*
 * Receives the result of setting the push alias after login. When code is 0 and the logged-in
 * user's data has no user extension record yet, the alias is uploaded through
 * SessionManager.uploadUserExt; otherwise nothing happens.
 */
package com.peltania.peltania.ui;

import cn.jpush.android.api.TagAliasCallback;

import com.peltania.peltania.bean.RegisterBean;
import com.peltania.peltania.dialog.SessionManager;

import java.util.Set;

class JPushAliasCallback implements TagAliasCallback {

    final LoginSubmitCallback loginCallback;
    /**
     * The login reply whose getData().getUserExt() decides whether the alias must be uploaded.
     */
    final RegisterBean loginBean;

    JPushAliasCallback(LoginSubmitCallback loginCallback, RegisterBean loginBean) {
        this.loginCallback = loginCallback;
        this.loginBean = loginBean;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        if (code == 0 && loginBean.getData().getUserExt() == null) {
            SessionManager.uploadUserExt(alias);
        }

    }
}
