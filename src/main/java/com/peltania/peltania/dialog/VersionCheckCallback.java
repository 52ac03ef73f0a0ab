/*
 * Handles the version check reply. A SUCCESS code means an update exists, so the reply is parsed
 * into the checker's versionInfo, newVersionAvailable is set and the update dialog is shown. An
 * empty reply, another code or a network error sets newVersionAvailable to false. Malformed JSON
 * leaves the flag unchanged and shows the generic exception toast.
 */
package com.peltania.peltania.dialog;

import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.VersionUpDateBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class VersionCheckCallback extends StringCallback {

    final AppUpdateChecker updateChecker;

    VersionCheckCallback(AppUpdateChecker updateChecker) {
        this.updateChecker = updateChecker;
    }

    public void handleResponse(String response) {
        if (response == null || "".equals(response)) {
            BaseApp.getInstance().newVersionAvailable = false;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String code = jsonObject.getString("code");

                if ("SUCCESS".equals(code)) {
                    // versionInfo must be set before showUpdateDialog, which reads it.
                    updateChecker.versionInfo = com.alibaba.fastjson.JSONObject.parseObject(response, VersionUpDateBean.class);
                    BaseApp.getInstance().newVersionAvailable = true;
                    updateChecker.showUpdateDialog();
                } else {
                    BaseApp.getInstance().newVersionAvailable = false;
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(BaseApp.getInstance(), R.string.exception_hint, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e) {
        BaseApp.getInstance().newVersionAvailable = false;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }
}
