/*
 * Handles the user-info query that follows login. On "SUCCESS" it stores the parsed UserQueryBean
 * on the application object and starts the heartbeat service through the app's heartBeatIntent.
 * Network errors, empty bodies, other codes and bad JSON are ignored silently, so the heartbeat
 * does not start in those cases.
 */
package com.peltania.peltania.ui;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.bean.UserQueryBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class UserQueryCallback extends StringCallback {
	final MainActivity activity;

	UserQueryCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Call call, Exception e) {
	}

	@Override
	public void onResponse(String response) {
		parseUserQueryResponse(response);
	}

	public void parseUserQueryResponse(String response) {
		if (response != null && !"".equals(response)) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				String code = jsonObject.getString("code");
				if ("SUCCESS".equals(code)) {
					UserQueryBean bean = com.alibaba.fastjson.JSON.parseObject(response, UserQueryBean.class);
					// The user data is stored before the service starts, so it is already in place
					// when the heartbeat begins.
					BaseApp.getInstance().userQuery = bean;
					activity.startService(activity.app.heartBeatIntent);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
