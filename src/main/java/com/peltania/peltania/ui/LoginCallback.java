/*
 * Handles the login response for MainActivity. On "SUCCESS" it copies the session id, user id and
 * account into the shared app object and calls MainActivity.fetchUserInfo() to continue. Every
 * other outcome shows a toast and opens StartActivity_, the login and register entry screen. Those
 * outcomes are a network error, a null or empty body, a non-success code, or bad JSON.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.bean.RegisterBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCallback extends StringCallback {
	final MainActivity activity;

	LoginCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Call call, Exception e) {
		Toast.makeText(BaseApp.getInstance(), "", Toast.LENGTH_SHORT).show();
		// A failed request opens the start screen on top; MainActivity itself is not finished
		// here.
		activity.startActivity(new Intent(activity, StartActivity_.class));
	}

	@Override
	public void onResponse(String response) {
		parseLoginResponse(response);
	}

	public void parseLoginResponse(String response) {
		if (response != null && !"".equals(response)) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				String code = jsonObject.getString("code");
				if ("SUCCESS".equals(code)) {
					RegisterBean bean = com.alibaba.fastjson.JSON.parseObject(response, RegisterBean.class);
					// All three fields are written before fetchUserInfo() runs, so anything it
					// reads from app already holds the new session.
					activity.app.sid = bean.getData().getSid();
					activity.app.userId = bean.getData().getUserId();
					activity.app.phone = bean.getData().getAccount();
					activity.fetchUserInfo();
				} else {
					Toast.makeText(BaseApp.getInstance(), "", Toast.LENGTH_SHORT).show();
					activity.startActivity(new Intent(activity, StartActivity_.class));
				}
			} catch (JSONException e) {
				Toast.makeText(BaseApp.getInstance(), "", Toast.LENGTH_SHORT).show();
				activity.startActivity(new Intent(activity, StartActivity_.class));
				e.printStackTrace();
			}
		} else {
			Toast.makeText(BaseApp.getInstance(), "", Toast.LENGTH_SHORT).show();
			activity.startActivity(new Intent(activity, StartActivity_.class));
		}
	}
}
