/*
 * Profile tab that refreshes itself on every resume: with a session it logs in again using the
 * saved phone and password hash, otherwise it shows a logged-out label and the default avatar, and
 * it shows a dot when app.newVersionAvailable is set. The click handler gates most entries on the
 * same test, SessionManager.isLoggedIn() plus a non-null app.sid, sending logged-out users to the
 * login screen or a login prompt. Requests are tagged with this fragment so onDestroy can cancel
 * them together; their responses go to callback classes built with the fragment.
 */
package com.peltania.peltania.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.LoginPBean;
import com.peltania.peltania.bean.UserQueryPBean;
import com.peltania.peltania.dialog.SessionManager;
import com.peltania.peltania.ui.AboutUsActivity_;
import com.peltania.peltania.ui.LoginActivity_;
import com.peltania.peltania.ui.MyChangePasswordActivity_;
import com.peltania.peltania.ui.MyDataActivity_;
import com.peltania.peltania.ui.MyOrderListActivity_;
import com.peltania.peltania.ui.MySetActivity_;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zhy.http.okhttp.OkHttpUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_me)
public class MeFragment extends BaseFragment {

	@App BaseApp app;
	@ViewById(R.id.me_head_img) ImageView headImage;
	@ViewById(R.id.me_login_tv) TextView loginText;
	@ViewById(R.id.me_set_new) ImageView newMessageDot;

	/**
	 * Avatar loading options, rebuilt in onResume before initViews; the loading, empty and failed
	 * states all fall back to default_avatar.
	 */
	DisplayImageOptions displayOptions;

	// 登录
	public void login(String account, String password) {
		// The body is LoginPBean serialised to JSON; the tag lets onDestroy cancel this request.
		String json = JSON.toJSONString(new LoginPBean(account, 20, password));
		OkHttpUtils.postString().url("https://www.decor.example/swallow/login")
				.content(json).tag(this).build().execute(new MeFragmentLoginCallback(this));
	}

	@Override
	public void initViews() {
		// Counts as logged in only when the session flag is set and sid is non-null; missing
		// stored credentials default to empty strings, and login is still sent with them.
		if (SessionManager.isLoggedIn() && app.sid != null) {
			loginText.setTextColor(app.getResources().getColor(R.color.white));
			String account = app.prefs.getString("phone", "");
			String password = app.prefs.getString("pwdMd5", "");
			login(account, password);
		} else {
			loginText.setText("未登录");
			loginText.setTextColor(app.getResources().getColor(R.color.white));
			headImage.setImageDrawable(app.getResources().getDrawable(R.mipmap.default_avatar));
		}
		if (app.newVersionAvailable) {
			newMessageDot.setVisibility(View.VISIBLE);
		} else {
			newMessageDot.setVisibility(View.GONE);
		}
	}
	
	// 获取用户信息
	public void loadUserInfo(){
		// Reads userId and sid from BaseApp.getInstance() rather than the injected app; sid is
		// concatenated into the query, so a null sid is sent as the text null.
		String json = JSON.toJSONString(new UserQueryPBean(BaseApp.getInstance().userId, 20));
		String url = "https://www.decor.example/swallow/user/info/find?sid=" + BaseApp.getInstance().sid;
		OkHttpUtils.postString()
				.url(url)
				.content(json)
				.tag(this)
				.build()
				.execute(new MeFragmentUserInfoCallback(this));
	}
	
	public void showLoginDialog(){		
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("提示");
		// The negative button has no listener, so pressing it only dismisses the dialog.
		builder.setMessage("尊敬的客户您好，您还未登录哦！")
		.setPositiveButton("登录", new MeFragmentLoginDialogListener(this))
		.setNegativeButton("取消", null)
		.show();
	}	

	@Override
	public void onResume() {
		super.onResume();
		displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.mipmap.default_avatar)
		.showImageForEmptyUri(R.mipmap.default_avatar).showImageOnFail(R.mipmap.default_avatar)
		.build();		

		initViews();
	}

	@Click({ R.id.me_login_tv, R.id.me_head_img, R.id.me_fitment_form, R.id.me_my_data,
			R.id.me_modify_password, R.id.me_about_us, R.id.me_set })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.me_login_tv:
		case R.id.me_head_img:
			// The label and avatar open the profile page with a session and the login screen
			// without one, whereas the other guarded entries below show showLoginDialog instead.
			if (SessionManager.isLoggedIn() && app.sid != null) {
				startActivity(new Intent(getActivity(), MyDataActivity_.class));
			}else {
				startActivity(new Intent(getActivity(), LoginActivity_.class));
			}
			break;
		case R.id.me_fitment_form:
			if (SessionManager.isLoggedIn() && app.sid != null) {
				startActivity(new Intent(getActivity(), MyOrderListActivity_.class));
			}else {
				showLoginDialog();
			}
			break;
		case R.id.me_my_data:
			if (SessionManager.isLoggedIn() && app.sid != null) {
				startActivity(new Intent(getActivity(), MyDataActivity_.class));
			}else {
				showLoginDialog();
			}			
			break;
		case R.id.me_modify_password:
			if (SessionManager.isLoggedIn() && app.sid != null) {
				startActivity(new Intent(getActivity(), MyChangePasswordActivity_.class));
			}else {
				showLoginDialog();
			}
			break;
		// About and settings open without any session check.
		case R.id.me_about_us:
			startActivity(new Intent(getActivity(), AboutUsActivity_.class));
			break;
		case R.id.me_set:
			startActivity(new Intent(getActivity(), MySetActivity_.class));
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels in-flight OkHttpUtils requests tagged with this fragment, which covers both the
		// login and user-info posts.
		OkHttpUtils.getInstance().cancelTag(this);
	}
}
