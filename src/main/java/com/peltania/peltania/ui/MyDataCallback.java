/*
 * Fills MyDataActivity's profile screen from the user-query reply. Every path first cancels the
 * loading dialog. On SUCCESS the body is parsed again into UserQueryBean and published as
 * BaseApp's shared userQuery, and each profile field is copied into its view, with one fixed
 * placeholder text wherever a value is null. Other codes go to SessionManager on session expiry or
 * to a toast with the server message.
 */
package com.peltania.peltania.ui;

import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.UserQueryBean;
import com.peltania.peltania.dialog.SessionManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class MyDataCallback extends StringCallback {
    final MyDataActivity activity;

    MyDataCallback(MyDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        activity.loadingDialog.cancel();
        Toast.makeText(BaseApp.getInstance(), R.string.network_err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response) {
        activity.loadingDialog.cancel();
        if (response != null && !"".equals(response)) {
            JSONObject responseJson;
            try {
                responseJson = new JSONObject(response);
                String resultCode = responseJson.getString("code");
                if ("SUCCESS".equals(resultCode)) {
                    UserQueryBean userQuery = com.alibaba.fastjson.JSONObject.parseObject(response, UserQueryBean.class);
                    // Stored on the application before the data check, so even a reply without
                    // data replaces the earlier cached query.
                    BaseApp.getInstance().userQuery = userQuery;
                    // With no data object, every view keeps what it showed before.
                    if (userQuery.getData() != null) {
                        // A null address leaves both headIconUrl and the icon as they were.
                        // Otherwise ImageLoader loads the URL into headIcon with the activity's
                        // displayOptions.
                        if (userQuery.getData().getHeadImgAddr() != null) {
                            activity.headIconUrl = userQuery.getData().getHeadImgAddr();
                            ImageLoader.getInstance().displayImage(activity.headIconUrl, activity.headIcon, activity.displayOptions);
                        }
                        if (userQuery.getData().getRealName() != null) {
                            activity.nameView.setText(userQuery.getData().getRealName());
                        }else{
                            activity.nameView.setText("未填写");
                        }
                        if (userQuery.getData().getNickname() != null) {
                            activity.nicknameView.setText(userQuery.getData().getNickname());
                        }else{
                            activity.nicknameView.setText("未填写");
                        }
                        // getSex is compared with 0 only: 0 shows 女, and every other value, not
                        // just 1, shows 男.
                        if (userQuery.getData().getSex() == 0) {
                            activity.sexView.setText("女");
                        } else {
                            activity.sexView.setText("男");
                        }
                        // The province alone decides between a composed address and the
                        // placeholder. The city name is appended whenever a province exists.
                        if (userQuery.getData().getProvinceName() != null) {
                            // The district is dropped when it is null or the literal text "null".
                            // For example, province P, city C and district "null" show PC.
                            if (userQuery.getData().getDistrictName() != null && !"null".equals(userQuery.getData().getDistrictName())) {
                                activity.address1View.setText(userQuery.getData().getProvinceName() + userQuery.getData().getCityName() + userQuery.getData().getDistrictName());
                            } else {
                                activity.address1View.setText(userQuery.getData().getProvinceName() + userQuery.getData().getCityName());
                            }

                        }else{
                            activity.address1View.setText("未填写");
                        }
                        if (userQuery.getData().getAddress() != null) {
                            activity.address2View.setText(userQuery.getData().getAddress());
                        }else{
                            activity.address2View.setText("未填写");
                        }
                        if (userQuery.getData().getMobile() != null) {
                            activity.phone1View.setText(userQuery.getData().getMobile());
                        }else{
                            activity.phone1View.setText("未填写");
                        }
                    }
                } else {
                    // msg is read with org.json getString, which throws when the field is missing,
                    // sending such a reply to the exception toast instead.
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
