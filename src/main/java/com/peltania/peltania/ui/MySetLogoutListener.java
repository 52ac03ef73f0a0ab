/*
 * Logout confirmation: it blanks the stored pwdMd5 preference, drops the current user, hides the
 * logout button and opens StartActivity_.
 */
package com.peltania.peltania.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

class MySetLogoutListener implements DialogInterface.OnClickListener {
    final MySetActivity activity;

    MySetLogoutListener(MySetActivity activity) {
        this.activity = activity;
    }

    @Override//注销
    public void onClick(DialogInterface dialog, int which) {
        // commit writes the preference synchronously, so the blanked password is saved before the
        // start screen is launched.
        activity.app.prefs.edit().putString("pwdMd5", "").commit();
        activity.app.userQuery = null;//注销用户
        activity.logoutButton.setVisibility(View.GONE);//隐藏退出按钮
        Intent intent = new Intent(activity, StartActivity_.class);
        activity.startActivity(intent);
    }

}
