/*
 * Loads an order's detail into MyOrderDetailActivity. Both outcomes cancel the loading dialog and
 * end the pull-to-refresh first. On SUCCESS the reply is parsed into MeasureResultBean, and its
 * order, construct and design parts are stored on the activity. The detail views are then made
 * visible and the fill methods run, ending with button visibility. Failures are reported by toast,
 * with session expiry passed to SessionManager.
 */
package com.peltania.peltania.ui;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.MeasureResultBean;
import com.peltania.peltania.dialog.SessionManager;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class OrderDetailCallback extends StringCallback {
    final MyOrderDetailActivity activity;

    OrderDetailCallback(MyOrderDetailActivity activity) {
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
            JSONObject responseJson;
            try {
                // This callback parses with fastjson throughout, so the catch below is fastjson's
                // JSONException, and getString returns null rather than throwing for a missing
                // field.
                responseJson = JSON.parseObject(response);
                String resultCode = responseJson.getString("code");
                if ("SUCCESS".equals(resultCode)) {
                    MeasureResultBean measureResult = JSONObject.parseObject(response, MeasureResultBean.class);
                    activity.detailContent.setVisibility(View.VISIBLE);
                    activity.orderMessageEnd.setVisibility(View.VISIBLE);
                    // getData() is used without a check, so a SUCCESS reply must carry a data
                    // object.
                    activity.orderInfo = measureResult.getData().getOrderInfo();
                    activity.constructInfo = measureResult.getData().getConstruct();
                    activity.designInfo = measureResult.getData().getDesign();
                    // All three parts are stored on the activity before any fill call, so each
                    // fill runs with this reply's data already in place.
                    activity.fillOrderInfo();
                    activity.fillMemberInfo();
                    activity.fillDepositInfo();
                    activity.fillDesignInfo();
                    activity.updateButtonVisibility();
                } else {
                    String resultMsg = responseJson.getString("msg");
                    if ("err.sid.check.fail".equals(resultCode)) {
                        SessionManager.onSessionExpired();
                        Toast.makeText(BaseApp.getInstance(), R.string.server_time_out, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BaseApp.getInstance(), resultMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(BaseApp.getInstance(), R.string.exception_hint, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
