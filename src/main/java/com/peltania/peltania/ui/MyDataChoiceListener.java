/*
 * Applies a sex choice from a list dialog. sexView shows it at once and the change is posted,
 * leaving MyDataModifyCallback to close the dialog and undo the text on failure.
 */
package com.peltania.peltania.ui;

import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.bean.UserModifyPBean;
import com.zhy.http.okhttp.OkHttpUtils;

class MyDataChoiceListener implements DialogInterface.OnClickListener {
    final MyDataActivity activity;
    final String[] items;

    MyDataChoiceListener(MyDataActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        // Captured before overwriting so the callback can restore it.
        CharSequence shownSex = activity.sexView.getText();
        activity.sexView.setText(items[which]);
        // The list index is sent as the sex value, matching MyDataCallback's reading, where 0
        // shows 女.
        UserModifyPBean modifyPBean = new UserModifyPBean(activity.app.userId, null, which, 20);
        String jsonBody = JSON.toJSONString(modifyPBean);
        activity.loadingDialog.show();
        OkHttpUtils.postString().url("https://www.service.example/swallow/user/info/modify?sid=" + activity.app.sid).content(jsonBody).build().execute(new MyDataModifyCallback(this, dialogInterface, shownSex));
    }
}
