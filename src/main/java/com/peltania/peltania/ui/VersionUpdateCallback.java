/*
 * Fills the version update screen from the server's version check reply. The loading dialog is
 * dismissed on every path. On SUCCESS the body is parsed into the activity's versionInfo, which
 * DownloadApkThread later reads for the APK URL. When data is present, the new version number and
 * its description are shown. Other codes show the server's msg, and a reply that lacks code or
 * msg, or is not JSON, shows a generic hint.
 */
package com.peltania.peltania.ui;

import android.text.Html;
import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.VersionUpDateBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class VersionUpdateCallback extends StringCallback {

    final VersionUpdateActivity activity;

    VersionUpdateCallback(VersionUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        activity.loadingDialog.dismiss();
        Toast.makeText(BaseApp.getInstance(), R.string.network_err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        activity.loadingDialog.dismiss();

        // A null or empty reply returns with the dialog closed and nothing shown.
        if (response == null || "".equals(response)) {
            return;
        }

        try {
            JSONObject json = new JSONObject(response);
            String code = json.getString("code");
            if ("SUCCESS".equals(code)) {
                activity.versionInfo = com.alibaba.fastjson.JSONObject.parseObject(response, VersionUpDateBean.class);
                if (activity.versionInfo.getData() != null) {
                    activity.versionText.setText("发现新版本：" + activity.versionInfo.getData().getToVersion());
                    // Html.fromHtml turns the description's markup into styled text, but string
                    // concatenation converts it back to plain text, so only the text content is
                    // shown.
                    activity.updateContentText.setText("更新内容：" + "\n" + Html.fromHtml(activity.versionInfo.getData().getDesc()));
                }
            } else {
                String msg = json.getString("msg");
                Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(BaseApp.getInstance(), R.string.exception_hint, Toast.LENGTH_SHORT).show();
        }
    }
}
