/*
 * First step of a password reset: the user enters a phone number, asks for an SMS code, then
 * submits that code for a server check. Both actions validate the inputs in a fixed order, build a
 * bean, serialise it to JSON with fastjson, show the loading dialog and post asynchronously
 * through OkHttpUtils. The responses go to callback objects that hold this activity. phone and
 * smsCode are written to fields on each click, not kept as locals.
 */
package com.peltania.peltania.ui;

import android.os.Handler;
import android.view.View;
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

@EActivity(R.layout.activity_reset_password1)
public class ResetPassword1Activity extends BaseActivity {

    @App
    BaseApp app;

    @ViewById(R.id.reset_password1_layout)
    LinearLayout layout;

    @ViewById(R.id.resetpassword_notecode_text)
    EditText noteCodeText;

    @ViewById(R.id.resetpassword_phone_text)
    EditText phoneText;

    @ViewById(R.id.resetpassword_notecode_btn)
    TextView noteCodeButton;

    @ViewById(R.id.resetpassword_next)
    TextView nextButton;

    /**
     * Set from the input on every code or next click, even when validation then rejects it.
     */
    String phone;

    String smsCode;

    /**
     * Lives as long as the activity. onDestroy clears anything queued on it.
     */
    Handler handler = new CountdownHandler(this);

    @Override
    public void setupViews() {
        super.setupViews();
        KeyboardUtils.bindHideKeyboard(layout, this);
    }

    @Click({R.id.resetpassword_back, R.id.resetpassword_notecode_btn, R.id.resetpassword_next})
    public void onClick(View v) {

        // Both request branches assign url before they use it; the back branch never reads it.
        String url = "";

        int smsType = 0;

        switch (v.getId()) {
            case R.id.resetpassword_back:
                onBackPressed();
                break;
            case R.id.resetpassword_notecode_btn:
                phone = phoneText.getText().toString();
                // An empty field is caught first with a short toast. A non-empty but invalid
                // number gets the longer real_phone toast.
                if ("".equals(phone)) {
                    Toast.makeText(ResetPassword1Activity.this, R.string.null_phone, Toast.LENGTH_SHORT).show();
                    break;
                }

                if (!AppInfo.isValidPhone(phone)) {
                    Toast.makeText(ResetPassword1Activity.this, R.string.real_phone, Toast.LENGTH_LONG).show();
                    break;
                }

                //Send smsCode to user's phone
                url = "https://www.app.example/swallow/sms/vcode";
                smsType = 20;
                String timestamp = AppInfo.timestamp();
                // The sign encrypts the concatenation of type, client tag, phone, timestamp and a
                // fixed suffix, in that order. For example, type 20, phone p and timestamp t give
                // encrypt("20ANDROID_APP" + p + t + suffix). The same timestamp is also sent in
                // the bean.
                String sign = CryptoUtils.encrypt(smsType + "ANDROID_APP" + phone + timestamp + "YOUR_SIGN_SALT");
                SmsPBean smsPBean = new SmsPBean(phone, smsType, timestamp, "ANDROID_APP", sign);
                String jsonReq = JSON.toJSONString(smsPBean);
                // Shown before the asynchronous post. Nothing in this method hides it again.
                loadingDialog.show();

                OkHttpUtils.postString().url(url).content(jsonReq).build().execute(new SmsCodeResponseCallback(this));

                break;
            case R.id.resetpassword_next:
                phone = phoneText.getText().toString();
                smsCode = noteCodeText.getText().toString();
                // The checks run in the order empty phone, invalid phone, empty code, so only the
                // first failure is shown.
                if ("".equals(phone)) {
                    Toast.makeText(ResetPassword1Activity.this, R.string.null_phone, Toast.LENGTH_SHORT).show();
                    break;
                }

                if (!AppInfo.isValidPhone(phone)) {
                    Toast.makeText(ResetPassword1Activity.this, R.string.real_phone, Toast.LENGTH_LONG).show();
                    break;
                }

                if ("".equals(smsCode)) {
                    Toast.makeText(ResetPassword1Activity.this, R.string.null_smsCode, Toast.LENGTH_SHORT).show();
                    break;
                }

                //Check smsCode via server
                url = "https://www.app.example/swallow/sms/vcode/check";
                // The check request carries only the phone and the code, with no sign or
                // timestamp.
                SmsCheckPBean smsCheckPBean = new SmsCheckPBean(phone, smsCode);
                String jsonReq2 = JSON.toJSONString(smsCheckPBean);
                loadingDialog.show();

                OkHttpUtils.postString().url(url).content(jsonReq2).build().execute(new ResetPassword1ResponseCallback(this));

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages and callbacks, so nothing queued on the handler runs after the
        // activity is destroyed.
        if (handler != null) { handler.removeCallbacksAndMessages(null);}
        super.onDestroy();
    }
}
