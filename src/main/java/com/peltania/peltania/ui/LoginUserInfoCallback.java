/*
 * On a "SUCCESS" reply it maps the whole body to UserQueryBean, keeps it on the app, starts the
 * heartbeat service and finishes the login screen. Any other code shows the server's msg as a
 * toast.
 */
package com.peltania.peltania.ui;

import android.widget.Toast;

import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.UserQueryBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the user-info reply that follows a login; the progress dialog is closed on every outcome.
 */
class LoginUserInfoCallback extends StringCallback {
	final LoginActivity activity;

	LoginUserInfoCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		// Only delegates, so handleResponse can also be called directly with a body.
		handleResponse(response);
	}

	public void handleResponse(String response) {
		// Cancelled first so the dialog closes even when the body is null or empty, which
		// otherwise does nothing.
		activity.progressDialog.cancel();
		if (response != null && !"".equals(response)) {
			JSONObject responseJson;
			try {
				responseJson = new JSONObject(response);
				String code = responseJson.getString("code");
				if ("SUCCESS".equals(code)) {
					// The same body is read twice: org.json for code and msg, fastjson for the
					// full UserQueryBean.
					UserQueryBean userQueryBean = com.alibaba.fastjson.JSONObject.parseObject(response,
							UserQueryBean.class);
					// Stored before the heartbeat service starts and the screen closes.
					activity.app.userQuery = userQueryBean;
					// Uses the app's shared heartBeatIntent; HeartBeatService makes no second
					// timer if it is started again.
					activity.startService(activity.app.heartBeatIntent);
					activity.finish();
				} else {
					String msg = responseJson.getString("msg");
					Toast.makeText(BaseApp.getInstance(),
							msg, Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				// A missing "code" or "msg" key also lands here and shows the generic hint.
				e.printStackTrace();
				Toast.makeText(BaseApp.getInstance(),
						R.string.exception_hint, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onError(Call call, Exception e) {
		activity.progressDialog.cancel();
		// Unlike the other toasts here, this one uses the activity rather than the app as its
		// context.
		Toast.makeText(activity, R.string.network_err, Toast.LENGTH_SHORT).show();
	}
}
