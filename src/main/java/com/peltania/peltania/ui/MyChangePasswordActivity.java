/*
 * Lets the user change the password. The confirm click reads the three fields, checks them in
 * order and stops at the first failure with a toast. It then encrypts the old and new passwords
 * with CryptoUtils, wraps them with the user id in a ModifyPasswordPBean and posts them with the
 * session id, leaving the reply to ChangePasswordCallback. showSuccessDialog offers one button
 * whose handler, ChangePasswordLoginRedirect, receives this activity.
 */
package com.peltania.peltania.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.ModifyPasswordPBean;
import com.peltania.peltania.dialog.CryptoUtils;
import com.peltania.peltania.dialog.KeyboardUtils;
import com.peltania.peltania.view.TitleBarListener;
import com.peltania.peltania.view.TitleBarView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_my_amend_password)
public class MyChangePasswordActivity extends BaseActivity implements TitleBarListener {

    //标题
    @ViewById
    TitleBarView titleBar;
    @ViewById(R.id.amend_password_layout)
    LinearLayout layout;
    //页面编辑
    @ViewById(R.id.old_password_text)
    EditText oldPasswordEdit;
    @ViewById(R.id.new_password_text)
    EditText newPasswordEdit;
    @ViewById(R.id.new_password_again_text)
    EditText confirmPasswordEdit;

    //旧密码
    private String oldPassword;
    //新密码
    private String newPassword;
    //重复输入密码
    private String confirmPassword;

    //app数据
    @App
    BaseApp app;

    @Override
    public void setupViews() {
        super.setupViews();
        titleBar.showTitleWithIcons("修改密码",R.mipmap.fanhu1i,0);
        titleBar.setTitleBarListener(this);
        KeyboardUtils.bindHideKeyboard(layout, this);
    }

    /**
     * The dialog sets only a positive button; no cancel handling is set here.
     */
    public void showSuccessDialog(){
        new AlertDialog.Builder(this).setTitle("提示").setMessage("密码修改成功，请重新登录").
                setPositiveButton("立即登录",new ChangePasswordLoginRedirect(this)).show();
    }

    @Click(R.id.password_confirm)
    public void onClick(View v) {
        oldPassword = oldPasswordEdit.getText().toString();
        newPassword = newPasswordEdit.getText().toString();
        confirmPassword = confirmPasswordEdit.getText().toString();
        // Old and new passwords need at least 6 characters, while the confirmation only needs to
        // be non-empty because the equality check then holds it to the same rule. For example, new
        // "abcdef" with confirm "abcdeg" passes every length check but fails at equality.
        if(oldPassword.length() < 6){
            Toast.makeText(MyChangePasswordActivity.this,R.string.null_old_password,Toast.LENGTH_LONG).show();
            return;
        }
        if(newPassword.length() < 6){
            Toast.makeText(MyChangePasswordActivity.this,R.string.null_new_password,Toast.LENGTH_LONG).show();
            return;
        }
        if(confirmPassword.length() == 0){
            Toast.makeText(MyChangePasswordActivity.this,R.string.null_again_new_password,Toast.LENGTH_LONG).show();
            return;
        }
        if(!newPassword.equals(confirmPassword)){
            Toast.makeText(MyChangePasswordActivity.this,R.string.two_equals_password,Toast.LENGTH_LONG).show();
            return;
        }
        // Only the encrypted forms go into the JSON body; the plain strings stay in this
        // activity's fields.
        String encryptedOldPassword = CryptoUtils.encrypt(oldPassword);
        String encryptedNewPassword = CryptoUtils.encrypt(newPassword);
        String json = JSON.toJSONString(new ModifyPasswordPBean(app.userId,encryptedOldPassword,encryptedNewPassword,20));
        // Shown before the post; nothing in this class hides it.
        loadingDialog.show();
        OkHttpUtils.postString().url("https://www.service.example/swallow/user/pwd/modify?sid="+app.sid).content(json).build().execute(new ChangePasswordCallback(this));
    }

    @Override
    public void onTitleBarListener(View v) {
        // Only the left title-bar icon is handled, and it leaves the screen without submitting.
        switch (v.getId()){
            //返回按钮事件
            case R.id.titlebar_left:
                super.onBackPressed();
                break;
            default:
                break;
        }
    }

}
