/*
 * Handles the reply to the order-list request. On a SUCCESS code it loads the returned orders into
 * activity.orders, sets emptyText's visibility and refreshes the adapter. Any other code shows a
 * toast, and the expired-session code first calls SessionManager.onSessionExpired. Every reply
 * dereferences refreshLayout, loadingDialog, orders, emptyText and adapter on the activity, so
 * these must be set before the request is sent.
 */
package com.peltania.peltania.ui;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.MyOrderListBean;
import com.peltania.peltania.dialog.SessionManager;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Reply handler for the order list request. Both outcomes call refreshLayout.refreshComplete() and close the
 * loading dialog first, so neither is left up after an error.
 */
class MyOrderListCallback extends StringCallback {
    final MyOrderListActivity activity;

    MyOrderListCallback(MyOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        activity.refreshLayout.refreshComplete();
        activity.loadingDialog.cancel();
        Toast.makeText(BaseApp.getInstance(), R.string.network_err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        activity.refreshLayout.refreshComplete();
        activity.loadingDialog.cancel();

        // A null or empty body does nothing beyond closing the dialog and refresh indicator, and
        // no toast is shown.
        if (response != null && !"".equals(response)) {
            try {
                // The reply is parsed twice: once as a generic object to read code and msg, then
                // into MyOrderListBean only when the code is SUCCESS.
                JSONObject object = JSON.parseObject(response);
                String code = object.getString("code");
                if ("SUCCESS".equals(code)) {
                    MyOrderListBean listBean = JSONObject.parseObject(response, MyOrderListBean.class);
                    // When the list field is null, the orders already on screen are kept rather
                    // than cleared.
                    if (listBean.getData().getList() != null) {
                        activity.orders.clear();
                        activity.orders.addAll(listBean.getData().getList());
                    }

                    // emptyText shows while there is no order to list, whether the list came back
                    // empty or was missing and nothing was loaded before.
                    activity.emptyText.setVisibility(activity.orders.size() == 0 ? View.VISIBLE : View.GONE);

                    // notifyDataSetInvalidated makes the list view rebuild from the adapter's
                    // current data.
                    activity.adapter.notifyDataSetInvalidated();
                } else {
                    String msg = object.getString("msg");

                    if ("err.sid.check.fail".equals(code)) {
                        SessionManager.onSessionExpired();
                        Toast.makeText(BaseApp.getInstance(), R.string.server_time_out, Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed JSON ends here with a generic hint toast, and the list is left as it
                // was.
                Toast.makeText(BaseApp.getInstance(), R.string.exception_hint, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
