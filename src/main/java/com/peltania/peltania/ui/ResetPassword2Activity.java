/*
 * Second step of a password reset. It takes the phone number and SMS code handed over in the
 * launching intent, asks for a new password twice and posts the reset to the server. The password
 * is checked for length and a matching repeat, encrypted, and sent with the phone and code as
 * JSON. The response is handled by a callback that holds this activity.
 */
package com.peltania.peltania.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.ResetPasswordPBean;
import com.peltania.peltania.dialog.CryptoUtils;
import com.peltania.peltania.dialog.KeyboardUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_reset_password2)
public class ResetPassword2Activity extends BaseActivity {

    @App
    BaseApp app;

    @ViewById(R.id.reset_password2_layout)
    LinearLayout layout;

    @ViewById(R.id.resetpassword2_password_text)
    EditText passwordText;

    @ViewById(R.id.resetpassword2_password_again_text)
    EditText passwordAgainText;

    @ViewById(R.id.resetpassword2_finish)
    TextView finishButton;

    /**
     * Read from the intent in afterInject; getStringExtra gives null when the launcher did not put
     * the extra in.
     */
    private String phoneNumber;

    private String noteCode;

    private String password;

    private String passwordAgain;

    @Override
    public void afterInject() {
        super.afterInject();
        // getIntent already returns the launching intent here, even though afterInject runs before
        // super.onCreate in the subclass.
        Intent intent = getIntent();

        phoneNumber = intent.getStringExtra("phoneNumber");

        noteCode = intent.getStringExtra("noteCode");
    }

    @Override
    public void setupViews() {
        super.setupViews();
        KeyboardUtils.bindHideKeyboard(layout, this);
    }

    @Click({R.id.resetpassword2_back,R.id.resetpassword2_finish})
    public void onClick(View v) {

        String url = "";

        switch (v.getId()) {
            case R.id.resetpassword2_back:
                onBackPressed();
                break;
            case R.id.resetpassword2_finish:
                password = passwordText.getText().toString();

                passwordAgain = passwordAgainText.getText().toString();

                // Anything shorter than 6 characters is rejected, so "abc12" (length 5) fails and
                // "abc123" passes. The check uses length alone, not content.
                if (password.length() < 6) {

                    Toast.makeText(ResetPassword2Activity.this,R.string.null_password,Toast.LENGTH_LONG).show();

                    break;
                }

                // Checked only after the length test, so a short password never reaches the
                // mismatch toast.
                if (!password.equals(passwordAgain)) {
                    Toast.makeText(ResetPassword2Activity.this,R.string.two_equals_password,Toast.LENGTH_LONG).show();

                    break;
                }

                //Do reset password transaction with server
                url = "https://www.app.example/swallow/reset/pwd";

                // Only the encrypted password goes into the bean; the plain text stays in the
                // password field.
                String newPassword = CryptoUtils.encrypt(password);
                // The phone and code come unchanged from the intent extras, not from this screen's
                // inputs.
                ResetPasswordPBean resetPasswordPBean = new ResetPasswordPBean(phoneNumber, noteCode, newPassword,20);
                String jsonReq = JSON.toJSONString(resetPasswordPBean);
                // Shown just before the asynchronous post. Nothing in this method dismisses it.
                loadingDialog.show();

                OkHttpUtils.postString().url(url).content(jsonReq).build().execute(new ResetPassword2ResponseCallback(this));

                break;
        }
    }
}
