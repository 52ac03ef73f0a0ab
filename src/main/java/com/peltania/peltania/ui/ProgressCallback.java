/*
 * Handles the reply to the progress list request. On a SUCCESS code it maps the body into
 * SuperProgressBean, replaces activity.dataList with its data and refreshes the adapter. Other
 * codes toast the server's msg, and the expired-session code first calls
 * SessionManager.onSessionExpired. The code and msg are read with org.json, and the list is mapped
 * with fastjson.
 */
package com.peltania.peltania.ui;

import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.SuperProgressBean;
import com.peltania.peltania.dialog.SessionManager;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply handler for the progress list. Both outcomes close the loading dialog and call
 * refreshContainer.refreshComplete() first.
 */
class ProgressCallback extends StringCallback {
    final ProgressActivity activity;

    ProgressCallback(ProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        activity.loadingDialog.cancel();
        activity.refreshContainer.refreshComplete();
        Toast.makeText(BaseApp.getInstance(), R.string.network_err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        activity.loadingDialog.cancel();
        activity.refreshContainer.refreshComplete();

        if (response != null && !"".equals(response)) {
            try {
                JSONObject object = new JSONObject(response);
                String code = object.getString("code");
                if ("SUCCESS".equals(code)) {
                    // The body is parsed a second time with fastjson only for a SUCCESS reply, to
                    // get the typed progress items.
                    SuperProgressBean progressBean = com.alibaba.fastjson.JSONObject.parseObject(response, SuperProgressBean.class);

                    // The old items are dropped before the new ones are added, so a refresh
                    // replaces the list rather than appending to it.
                    activity.dataList.clear();
                    activity.dataList.addAll(progressBean.getData());

                    // An empty result still reaches notifyDataSetChanged below, so old rows
                    // disappear while the toast explains why.
                    if (activity.dataList.size() == 0)
                        Toast.makeText(BaseApp.getInstance(), "暂无进度可查询", Toast.LENGTH_SHORT).show();

                    activity.adapter.notifyDataSetChanged();
                } else {
                    String msg = object.getString("msg");

                    if ("err.sid.check.fail".equals(code)) {
                        SessionManager.onSessionExpired();
                        Toast.makeText(BaseApp.getInstance(), R.string.server_time_out, Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // Reached when the body is not valid JSON, or when code or msg is absent.
                e.printStackTrace();
                Toast.makeText(BaseApp.getInstance(), R.string.exception_hint, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
