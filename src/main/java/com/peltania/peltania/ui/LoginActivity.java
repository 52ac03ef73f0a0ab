/*
 * Login screen that checks the phone and password, encrypts the password and posts a LoginPBean,
 * with LoginSubmitCallback receiving this activity and the encrypted password. fetchUserInfo is a
 * second request that reads userId and sid from the app instance, so those must already be set.
 * Both requests show progressDialog, which is created in onCreate, so neither may run before
 * onCreate. The register and forgot-password buttons open their own screens, and back must be
 * pressed twice within three seconds to quit the whole app.
 */
package com.peltania.peltania.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.LoginPBean;
import com.peltania.peltania.bean.UserQueryPBean;
import com.peltania.peltania.dialog.AppInfo;
import com.peltania.peltania.dialog.CryptoUtils;
import com.peltania.peltania.dialog.KeyboardUtils;
import com.peltania.peltania.dialog.SessionManager;
import com.zhy.http.okhttp.OkHttpUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 功能：登录
 */
@EActivity(R.layout.activity_login)
public class LoginActivity extends AppCompatActivity {
    @App
    BaseApp app;
    @ViewById(R.id.login_layout)
    LinearLayout loginLayout;
    @ViewById(R.id.login_login_btn)
    TextView loginBtn;
    @ViewById(R.id.login_register_btn)
    TextView registerBtn;
    @ViewById(R.id.login_forget_password_tv)
    TextView forgetPasswordTv;
    @ViewById(R.id.login_phone_et)
    EditText phoneEt;
    @ViewById(R.id.login_password_et)
    EditText passwordEt;
    /**
     * Created in onCreate; null until then.
     */
    protected Dialog progressDialog;
    private String phone;
    private String password;
    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * warns.
     */
    private long lastBackPressTime;

    public void login(String phone, String password) {
        // password is already the encrypted form by the time it reaches here; the literal 20 also
        // appears in fetchUserInfo's bean.
        String json = JSON.toJSONString(new LoginPBean(phone, 20, password));
        progressDialog.show();

        OkHttpUtils
                .postString()
                .url("https://www.app-server.example/swallow/login")
                .content(json)
                .build()
                .execute(new LoginSubmitCallback(this, password));
    }

    @AfterViews
    public void onViewsReady() {
        initViews();
    }

    public void initViews() {
        KeyboardUtils.bindHideKeyboard(loginLayout, this);
        // An empty default means no saved phone, and the field keeps what the layout gives it.
        String phone = BaseApp.getInstance().prefs.getString("phone", "");
        if (!"".equals(phone)) {
            phoneEt.setText(phone);
        }
    }

    //网络访问获得个人信息
    public void fetchUserInfo() {
        // userId goes in the body and sid in the query string; if either is still null, the text
        // "null" is sent.
        String json = JSON.toJSONString(new UserQueryPBean(BaseApp.getInstance().userId, 20));
        progressDialog.show();

        OkHttpUtils.postString()
                .url("https://www.app-server.example/swallow/user/info/find?sid=" + BaseApp.getInstance().sid)
                .content(json)
                .build()
                .execute(new LoginUserInfoCallback(this));
    }


    @Override
    public void onBackPressed() {

        // For example, a press at 10000 ms compared with the initial 0 shows the toast and stores
        // 10000; a press at 11500 gives 1500, which is 3000 or less, so the app exits; a press at
        // 14000 instead gives 4000 and warns again.
        if (System.currentTimeMillis() - lastBackPressTime > 3000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Exit sequence: close this screen, have the app finish the activities it tracks, then
            // end the process.
            finish();
            BaseApp.getInstance().finishAll();
            System.exit(1);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Click({R.id.login_login_btn, R.id.login_register_btn, R.id.login_forget_password_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_login_btn:
                phone = phoneEt.getText().toString();
                password = passwordEt.getText().toString();

                // Checks run in this order: empty phone, then phone format, then password length;
                // only the first failure is shown.
                if ("".equals(phone)) {
                    Toast.makeText(this, R.string.null_phone, Toast.LENGTH_LONG).show();
                } else if (AppInfo.isValidPhone(phone)) {
                    // Passwords shorter than 6 characters are rejected before anything is sent;
                    // for example, "12345" shows the length toast and no request is made.
                    if (password.length() >= 6) {
                        // Only the CryptoUtils output is passed to login.
                        String loginPassword = CryptoUtils.encrypt(password);
                        login(phone, loginPassword);
                    } else {
                        Toast.makeText(this, "请输入6~20位登录密码", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, R.string.real_phone,Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.login_register_btn:
                startActivity(new Intent(this, Register1Activity_.class));
                break;
            case R.id.login_forget_password_tv:
                startActivity(new Intent(this, ResetPassword1Activity_.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Runs after super.onCreate and before LoginActivity_ sets the layout, so the dialog
        // exists before any button can be clicked.
        progressDialog = SessionManager.createLoadingDialog(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }


}
