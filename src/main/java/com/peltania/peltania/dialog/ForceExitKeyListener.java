/*
 * Back-key handler on a forced-update dialog. The first back press (repeat count 0) finishes every
 * tracked activity and ends the process, so the app cannot be used without updating. Other keys
 * return false and get the dialog's normal handling.
 */
package com.peltania.peltania.dialog;

import android.content.DialogInterface;
import android.os.Process;
import android.view.KeyEvent;

import com.peltania.peltania.BaseApp;

class ForceExitKeyListener implements DialogInterface.OnKeyListener {

    final AppUpdateChecker updateChecker;

    ForceExitKeyListener(AppUpdateChecker updateChecker) {
        this.updateChecker = updateChecker;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
                         KeyEvent event) {
        /* 按返回键时退出应用 */
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            BaseApp.getInstance().finishAll();
            System.exit(1);
            Process.killProcess(android.os.Process.myPid());// 杀掉进程
        }
        return false;
    }
}
