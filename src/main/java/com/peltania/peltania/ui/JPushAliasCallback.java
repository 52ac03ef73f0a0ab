package com.peltania.peltania.ui;

import cn.jpush.android.api.TagAliasCallback;

import com.peltania.peltania.bean.LoginBean;
import com.peltania.peltania.dialog.SessionManager;

import java.util.Set;

class JPushAliasCallback implements TagAliasCallback {

    final LoginCallback2 loginCallback;
    final LoginBean loginBean;

    JPushAliasCallback(LoginCallback2 loginCallback, LoginBean loginBean) {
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
