/*
 * Static helpers for the login session and a few UI settings. login() posts the phone and password
 * hash saved by BaseApp.saveLogin, and LoginCallback stores the sid that comes back. isLoggedIn
 * only checks that both saved values are present, and onSessionExpired clears the hash and sid so
 * that check fails. uploadUserExt sends the sid in its query string, so it depends on a prior
 * successful login.
 */
package com.peltania.peltania.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.peltania.peltania.BaseApp;
import com.peltania.peltania.R;
import com.peltania.peltania.bean.LoginPBean;
import com.peltania.peltania.bean.UserExtPBean;
import com.zhy.http.okhttp.OkHttpUtils;

public class SessionManager {
    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.NewCircleProgress);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_progress);
        return dialog;
    }

    /**
     * Maps levels 102 to 108 to their icons; any other level leaves the image view unchanged.
     */
    public static void setLevelIcon(int level, ImageView imageLevel) {
        switch (level) {
            case 103:
                imageLevel.setImageResource(R.mipmap.a103);
                break;
            case 104:
                imageLevel.setImageResource(R.mipmap.a104);
                break;
            case 105:
                imageLevel.setImageResource(R.mipmap.a105);
                break;
            case 106:
                imageLevel.setImageResource(R.mipmap.a106);
                break;
            case 107:
                imageLevel.setImageResource(R.mipmap.a107);
                break;
            case 108:
                imageLevel.setImageResource(R.mipmap.a108);
                break;
            case 102:
                imageLevel.setImageResource(R.mipmap.a102);
                break;
        }
    }

    /**
     * Clickable links use the main color and disabled ones text4, so the state shows in the text
     * color.
     */
    public static void setLinkEnabled(TextView linkText, boolean clickable) {
        linkText.setClickable(clickable);
        if (clickable)
            linkText.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.main));
        else
            linkText.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.text4));
    }


    /**
     * Sends userId, the constant 20 and userExt as JSON; string concatenation turns a null sid
     * into the text "null" in the query.
     */
    public static void uploadUserExt(String userExt) {
        String jsonData = JSON.toJSONString(new UserExtPBean(BaseApp.getInstance().userId, 20, userExt));
        OkHttpUtils.postString().url("https://app.example/swallow/user/ext/op?sid=" + BaseApp.getInstance().sid)
                .content(jsonData).build()
                .execute(new UserExtCallback());
    }

    /**
     * Makes no request; only the stored values are checked.
     */
    public static boolean isLoggedIn() {
        String phone = BaseApp.getInstance().prefs.getString("phone", "");
        String pwdMd5 = BaseApp.getInstance().prefs.getString("pwdMd5", "");

        return !"".equals(phone) && !"".equals(pwdMd5);
    }

    /**
     * Reply code err.sid.check.fail: ends the local session as logging out does (saved password
     * cleared, profile dropped) and forgets the sid, so login-only screens ask for login again.
     * Shows nothing itself; the heartbeat calls it off the main thread.
     */
    public static void onSessionExpired() {
        BaseApp app = BaseApp.getInstance();
        // commit writes synchronously, so an isLoggedIn call right after already sees the empty
        // hash.
        app.prefs.edit().putString("pwdMd5", "").commit();
        app.userQuery = null;
        app.sid = null;
    }

    public static void login() {
        // Reads the values saved by saveLogin; empty strings are sent when nothing was saved.
        String phone = BaseApp.getInstance().prefs.getString("phone", "");
        String pwdMd5 = BaseApp.getInstance().prefs.getString("pwdMd5", "");

        // The same constant 20 also goes into the version check and uploadUserExt bodies.
        String jsonData = JSON.toJSONString(new LoginPBean(phone, 20, pwdMd5));
        OkHttpUtils.postString().url("https://app.example/swallow/login").content(jsonData).build()
                .execute(new LoginCallback());
    }
}
