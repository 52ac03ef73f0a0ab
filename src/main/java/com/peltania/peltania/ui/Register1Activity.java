/*
 * First registration step: the user enters a phone number and an SMS code and accepts the terms.
 * The send button validates the number, signs a request and posts it to a
 * RegisterSendCodeCallback. The next button validates the number, the code and the agreement, then
 * posts a code check to a RegisterStepCallback. The terms link opens WebViewActivity_. A countdown
 * handler is given this activity and is cleared in onDestroy.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.SmsCheckPBean;
import com.peltania.peltania.bean.SmsPBean;
import com.peltania.peltania.dialog.AppInfo;
import com.peltania.peltania.dialog.CryptoUtils;
import com.peltania.peltania.dialog.KeyboardUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_register1)
public class Register1Activity extends BaseActivity {

    @App
    BaseApp app;
    @ViewById(R.id.register1_layout)
    LinearLayout rootLayout;
    @ViewById(R.id.register_phone_text)
    EditText phoneEdit;
    @ViewById(R.id.register_notecode_text)
    EditText smsCodeEdit;
    @ViewById(R.id.register_notecode_btn)
    TextView sendCodeButton;
    @ViewById(R.id.register_agree_box)
    CheckBox agreeCheckBox;
    @ViewById(R.id.register1_next)
    TextView nextButton;

    /**
     * Refreshed from the text fields on every click, so the values read in setupViews are only
     * initial.
     */
    String phone, smsCode;
    /**
     * Its pending messages are removed in onDestroy.
     */
    Handler handler = new RegisterCountdownHandler(this);

    @Override
    public void setupViews() {
        super.setupViews();
        phone = phoneEdit.getText().toString();
        smsCode = smsCodeEdit.getText().toString();
        // Attaches KeyboardUtils' keyboard hiding to the root layout.
        KeyboardUtils.bindHideKeyboard(rootLayout, Register1Activity.this);
    }

    @Click({R.id.register_notecode_btn, R.id.register1_next, R.id.register1_back, R.id.user_serve})
    public void onClick(View v) {
        phone = phoneEdit.getText().toString();
        smsCode = smsCodeEdit.getText().toString();
        switch (v.getId()) {
            case R.id.register1_back: {
                onBackPressed();
                break;
            }
            case R.id.register_notecode_btn: {
                //发短信
                if ("".equals(phone)) {
                    Toast.makeText(Register1Activity.this, R.string.null_phone, Toast.LENGTH_SHORT).show();
                } else {
                    if (AppInfo.isValidPhone(phone)) {
                        // 短信请求
                        String nonce = AppInfo.timestamp();
                        String data = "20ANDROID_APP" + phone + nonce + "SMS_SIGN_SECRET";
                        String sign = CryptoUtils.encrypt(data);
                        SmsPBean sms = new SmsPBean(phone, 20, nonce, "ANDROID_APP", sign);
                        String json = JSON.toJSONString(sms);
                        loadingDialog.show();
                        OkHttpUtils.postString().url("https://www.app.example/swallow/sms/vcode").content(json).build()
                                .execute(new RegisterSendCodeCallback(this));
                    } else {
                        Toast.makeText(Register1Activity.this, R.string.real_phone, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case R.id.register1_next: {
                // Checks run in order: empty phone, phone format, empty code, unticked agreement;
                // the first failure shows a toast and sends nothing.
                if ("".equals(phone)) {
                    Toast.makeText(Register1Activity.this, R.string.null_phone, Toast.LENGTH_SHORT).show();
                } else {
                    if (AppInfo.isValidPhone(phone)) {
                        if ("".equals(smsCode)) {
                            Toast.makeText(Register1Activity.this, R.string.null_smsCode, Toast.LENGTH_SHORT).show();
                        } else {
                            if (!agreeCheckBox.isChecked()) {
                                Toast.makeText(Register1Activity.this, "请阅读并同意《用户服务条款》", Toast.LENGTH_SHORT).show();
                            } else {
                                // 注册下一步请求
                                SmsCheckPBean smsCheckPBean = new SmsCheckPBean(phone, smsCode);
                                String json = JSON.toJSONString(smsCheckPBean);
                                loadingDialog.show();
                                OkHttpUtils.postString().url("https://www.app.example/swallow/sms/vcode/check")
                                        .content(json).build()
                                        .execute(new RegisterStepCallback(this));
                            }
                        }
                    } else {
                        Toast.makeText(Register1Activity.this, R.string.real_phone, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            case R.id.user_serve: {
                Intent intent = new Intent(Register1Activity.this, WebViewActivity_.class);
                // WebViewActivity_ receives the page address and its title as extras.
                intent.putExtra("url", "http://www.app.example/swallow/html/tiaokuan.html");
                intent.putExtra("title","服务条款");
                startActivity(intent);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending message and callback, so no countdown step runs
            // after the screen is gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
