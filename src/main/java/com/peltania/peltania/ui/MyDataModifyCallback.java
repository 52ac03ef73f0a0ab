/*
 * Finishes the sex change started by MyDataChoiceListener. Every path cancels the loading dialog
 * and the choice dialog. The text already put into sexView stays only when the server answers
 * SUCCESS; a network error or a non-SUCCESS code puts the previous text back and shows a toast.
 */
package com.peltania.peltania.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class MyDataModifyCallback extends StringCallback {
    /**
     * Reached through to its activity for the loading dialog and sexView.
     */
    final MyDataChoiceListener choiceListener;
    final DialogInterface dialogInterface;
    /** The sex shown before the choice, shown again when the change is not saved. */
    final CharSequence shownSex;

    MyDataModifyCallback(final MyDataChoiceListener choiceListener, final DialogInterface dialogInterface, final CharSequence shownSex) {
        this.choiceListener = choiceListener;
        this.dialogInterface = dialogInterface;
        this.shownSex = shownSex;
    }

    @Override
    public void onError(Call call, Exception e) {
        this.choiceListener.activity.loadingDialog.cancel();
        this.dialogInterface.cancel();
        this.choiceListener.activity.sexView.setText(shownSex);
        Toast.makeText(BaseApp.getInstance(), R.string.network_err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        this.choiceListener.activity.loadingDialog.cancel();
        this.dialogInterface.cancel();
        // An empty body is ignored, keeping the new text although the save was never confirmed.
        if (response != null && !"".equals(response)) {
            JSONObject responseJson;
            try {
                responseJson = new JSONObject(response);
                String resultCode = responseJson.getString("code");
                if (resultCode.equals("SUCCESS")) {
                    this.choiceListener.activity.loadingDialog.cancel();
                } else {
                    // A refusal undoes the shown text before the server message appears.
                    this.choiceListener.activity.sexView.setText(shownSex);
                    String resultMsg = responseJson.getString("msg");
                    Toast.makeText(BaseApp.getInstance(), resultMsg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A malformed reply likewise keeps the new text, and only the toast reports it.
                e.printStackTrace();
                Toast.makeText(BaseApp.getInstance(), R.string.exception_hint, Toast.LENGTH_SHORT).show();
            }
        }

    }
}
